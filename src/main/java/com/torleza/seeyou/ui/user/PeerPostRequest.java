/*
 * Sends a POST about the viewed user for the report-or-block step. It carries the pending result
 * so that the success handler can continue the chain.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.utils.primise.Return;

class PeerPostRequest extends POST<ResponseEx> {

    final UserPersonalPageDialogReportOrBlockStep owner;

    final Return result;

    PeerPostRequest(UserPersonalPageDialogReportOrBlockStep owner, int urlId, Object[] args, Return result) {
        super(urlId, args);
        this.owner = owner;
        this.result = result;
        // The target user is sent only as this parameter, read from the dialog's uid argument; the
        // caller passes an empty args array.
        this.params.put("peer_uid", owner.dialog.getArguments().getLong("uid"));
        this.successCallback = new PeerPostSuccessCallback(this);
    }

}

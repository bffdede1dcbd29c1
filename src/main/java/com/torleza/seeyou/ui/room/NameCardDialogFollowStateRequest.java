/*
 * GET request for the follow relation with one user, passing that single uid under "uids". It
 * wires a success handler that styles the follow button and a fail handler that shows an error
 * label.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.request.GET;

class NameCardDialogFollowStateRequest extends GET<FansRelationResponse> {
    final NameCardDialog dialog;
    /**
     * Kept so the success handler can pick this user's entry out of the returned list.
     */
    final long uid;

    NameCardDialogFollowStateRequest(NameCardDialog dialog, int requestCode, Object[] parameters, long uid) {
        super(requestCode, parameters);
        this.dialog = dialog;
        this.uid = uid;
        this.params.put("uids", uid);
        this.successCallback = new NameCardDialogFollowStateSuccess(this);
        this.failListener = new NameCardDialogFollowStateFail(this);
    }

}

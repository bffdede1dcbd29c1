/*
 * Success callback for the kick-out request. It walks from the request to its runnable and then to
 * the dialog, dismissing it on any successful response regardless of id or body.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

class NameCardDialogKickOutSuccess implements RequestEx.Success<ResponseEx> {
    final NameCardDialogKickOutRequest parent;

    NameCardDialogKickOutSuccess(NameCardDialogKickOutRequest parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int requestId, ResponseEx response) {
        dismissDialog(requestId, response);
    }

    public void dismissDialog(int requestId, ResponseEx response) {
        this.parent.outer.dialog.dismiss();
    }
}

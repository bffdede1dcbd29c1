package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

/**
 * Success handler for the type 3 PATCH; closes the name card dialog.
 */
class NameCardDialogClosure8x1x1 implements RequestEx.Success<ResponseEx> {
    final NameCardDialogClosure8x1 parent;

    NameCardDialogClosure8x1x1(NameCardDialogClosure8x1 parent) {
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

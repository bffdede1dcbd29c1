/*
 * Success callback for the type-4 PATCH request. On any successful response it reaches the dialog
 * through the owning request and dismisses it, whatever the request id or response body.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

class NameCardDialogBanTalkSuccess implements RequestEx.Success<ResponseEx> {
    final NameCardDialogBanTalkRequest outer;

    NameCardDialogBanTalkSuccess(NameCardDialogBanTalkRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int requestId, ResponseEx response) {
        dismissDialog(requestId, response);
    }

    public void dismissDialog(int requestId, ResponseEx response) {
        this.outer.dialog.dismiss();
    }

}

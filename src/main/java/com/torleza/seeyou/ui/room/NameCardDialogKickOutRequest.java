/*
 * PATCH request with body field "type" set to 3, built by the kick-out runnable. On success it
 * dismisses the dialog that runnable holds.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PATCH;

class NameCardDialogKickOutRequest extends PATCH<ResponseEx> {
    final NameCardDialogKickOutRunnable outer;

    NameCardDialogKickOutRequest(NameCardDialogKickOutRunnable outer, int requestCode, Object... parameters) {
        super(requestCode, parameters);
        this.outer = outer;
        this.params.put("type", 3);
        this.successCallback = new NameCardDialogKickOutSuccess(this);
    }
}

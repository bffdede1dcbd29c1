/*
 * Builds a PATCH request with body field "type" set to 4. Its only success action is to dismiss
 * the name card dialog it was created for.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PATCH;

class NameCardDialogBanTalkRequest extends PATCH<ResponseEx> {
    final NameCardDialog dialog;

    NameCardDialogBanTalkRequest(NameCardDialog dialog, int requestCode, Object... parameters) {
        super(requestCode, parameters);
        this.dialog = dialog;
        this.params.put("type", 4);
        this.successCallback = new NameCardDialogBanTalkSuccess(this);
    }
}

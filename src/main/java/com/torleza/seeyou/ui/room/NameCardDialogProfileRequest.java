/*
 * GET request for a user's profile, tagged with the name card dialog. The uid is not added as a
 * parameter here; it is kept for the success handler's follow-up fans-count request.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.request.GET;

class NameCardDialogProfileRequest extends GET<UserInfoResponse> {
    final NameCardDialog dialog;
    final long uid;

    NameCardDialogProfileRequest(NameCardDialog dialog, int requestCode, Object[] parameters, long uid) {
        super(requestCode, parameters);
        this.dialog = dialog;
        this.uid = uid;
        this.tag = dialog;
        this.successCallback = new NameCardDialogProfileSuccess(this);
    }

}

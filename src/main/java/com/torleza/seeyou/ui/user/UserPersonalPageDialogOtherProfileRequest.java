/*
 * Loads another user's profile with a GET bound to the dialog. Success goes to
 * UserPersonalPageDialogOtherProfileSuccess and failure to UserInfoFailCallback; both are attached
 * in the constructor and reach the dialog through this request.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.request.GET;

class UserPersonalPageDialogOtherProfileRequest extends GET<UserInfoResponse> {

    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogOtherProfileRequest(UserPersonalPageDialog dialog, int urlId, Object... args) {
        super(urlId, args);
        this.dialog = dialog;
        this.successCallback = new UserPersonalPageDialogOtherProfileSuccess(this);
        this.failListener = new UserInfoFailCallback(this);
    }

}

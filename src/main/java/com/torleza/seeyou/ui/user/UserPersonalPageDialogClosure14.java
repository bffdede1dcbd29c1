package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.event.UserInfoChangedEvent;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;

/**
 * Loads the shown user's info, keeps it on the dialog and shows it the way a change of the own
 * info is shown.
 */
class UserPersonalPageDialogClosure14 extends GET<UserInfoResponse> {
    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogClosure14(UserPersonalPageDialog dialog, int urlId, Object... args) {
        super(urlId, args);
        this.dialog = dialog;
        successCallback = new RequestEx.Success<UserInfoResponse>() {
            @Override
            public void onSuccess(int code, UserInfoResponse response) {
                UserPersonalPageDialogClosure14.this.dialog.userInfo = response;
                UserPersonalPageDialogClosure14.this.dialog.on(new UserInfoChangedEvent(response));
            }
        };
    }
}

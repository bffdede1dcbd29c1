package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.model.event.UserInfoChangedEvent;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.im.ChatDialog;

/**
 * Loads the shown user's info, keeps it on the dialog and shows it the way a change of the own
 * info is shown.
 */
class UserPersonalPageDialogUserInfoRequest extends GET<UserInfoResponse> {
    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogUserInfoRequest(UserPersonalPageDialog dialog, int urlId, Object... args) {
        super(urlId, args);
        this.dialog = dialog;
        // The private-message listener is set only once the info arrives. Until then the button
        // keeps whatever listener it had.
        successCallback = new RequestEx.Success<UserInfoResponse>() {
            @Override
            public void onSuccess(int code, final UserInfoResponse response) {
                // userInfo is set before the event is handled, so code reading dialog.userInfo
                // sees this response.
                UserPersonalPageDialogUserInfoRequest.this.dialog.userInfo = response;
                UserPersonalPageDialogUserInfoRequest.this.dialog.on(new UserInfoChangedEvent(response));
                // 私信: opens the chat as the name card's chat button does.
                UserPersonalPageDialogUserInfoRequest.this.dialog.mBtnPrivateMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The response captured by this load is what the chat gets on every click.
                        ChatDialog.show(UserPersonalPageDialogUserInfoRequest.this.dialog.getActivity(),
                                UserPersonalPageDialogUserInfoRequest.this.dialog.getArguments().getLong("uid"), response, 0);
                    }
                });
            }
        };
    }
}

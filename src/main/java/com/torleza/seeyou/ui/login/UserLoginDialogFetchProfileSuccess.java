/*
 * Success handler for the profile request. It casts the result to UserInfoResponse and records the
 * session through LoginMgr with the uid and token from the earlier login response. It then marks
 * the host activity RESULT_OK and finishes it.
 */
package com.torleza.seeyou.ui.login;

import android.app.Activity;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;

class UserLoginDialogFetchProfileSuccess implements RequestEx.Success {
    final UserLoginDialogFetchProfileRequest owner;

    UserLoginDialogFetchProfileSuccess(UserLoginDialogFetchProfileRequest owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, Object obj) {
        handleLoginSuccess(code, (UserInfoResponse)obj);
    }

    public void handleLoginSuccess(int code, UserInfoResponse userInfo) {
        LoginMgr.login(owner.response.uid, owner.response.token, userInfo);

        owner.owner.dialog.getActivity().setResult(Activity.RESULT_OK);
        owner.owner.dialog.getActivity().finish();
    }
}

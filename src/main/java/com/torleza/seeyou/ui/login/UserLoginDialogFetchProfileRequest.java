/*
 * GET request for the logged-in user's profile. The constructor copies uid and token from the
 * login response into the X-App-Uid and X-App-Token headers and wires the success and failure
 * handlers. The response is kept so the success handler can pass the same uid and token to
 * LoginMgr.
 */
package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.model.response.PhoneOrUserResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.request.GET;

class UserLoginDialogFetchProfileRequest extends GET<UserInfoResponse> {
    final UserLoginDialogFetchProfileStep owner;
    final PhoneOrUserResponse response;

    UserLoginDialogFetchProfileRequest(UserLoginDialogFetchProfileStep owner, int urlResId, Object[] urlArgs, PhoneOrUserResponse response) {
        super(urlResId, urlArgs);
        this.response = response;
        headers.put("X-App-Uid", response.uid);
        headers.put("X-App-Token", response.token);
        this.owner = owner;
        successCallback = new UserLoginDialogFetchProfileSuccess(this);
        failListener = new UserLoginDialogFetchProfileFail(this);
    }
}

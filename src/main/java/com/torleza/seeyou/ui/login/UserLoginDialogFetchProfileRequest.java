package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.model.response.PhoneOrUserResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.request.GET;

/**
 * GET for the user's info, authenticated with the uid and token from the login response.
 */
class UserLoginDialog$2$1 extends GET<UserInfoResponse> {
    final UserLoginDialog$2 owner;
    final PhoneOrUserResponse response;

    UserLoginDialog$2$1(UserLoginDialog$2 owner, int urlResId, Object[] urlArgs, PhoneOrUserResponse response) {
        super(urlResId, urlArgs);
        this.response = response;
        // Both headers must be set before the request is sent, or the server sees no session.
        headers.put("X-App-Uid", response.uid);
        headers.put("X-App-Token", response.token);
        this.owner = owner;
        successCallback = new UserLoginDialog$2$1$1(this);
        failListener = new UserLoginDialog$2$1$2(this);
    }
}

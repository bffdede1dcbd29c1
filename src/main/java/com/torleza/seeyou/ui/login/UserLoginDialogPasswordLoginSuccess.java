/*
 * Success handler for the password-login request. It casts the result to PhoneOrUserResponse and
 * passes it to the stored Return, which moves the chain on to the username check.
 */
package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.model.response.PhoneOrUserResponse;
import com.torleza.seeyou.network.http.RequestEx;

class UserLoginDialogPasswordLoginSuccess implements RequestEx.Success {
    final UserLoginDialogPasswordLoginRequest owner;

    UserLoginDialogPasswordLoginSuccess(UserLoginDialogPasswordLoginRequest owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, Object obj) {
        handleLoginSuccess(code, (PhoneOrUserResponse)obj);
    }

    public void handleLoginSuccess(int code, PhoneOrUserResponse phoneOrLogin) {
        owner.callback.accept(phoneOrLogin);
    }
}

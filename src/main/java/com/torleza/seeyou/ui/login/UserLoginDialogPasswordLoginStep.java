/*
 * First step of the login chain, built by the dialog with the entered username and password. start
 * sends the LoginByPassword request with no URL arguments and passes along the Return that the
 * success handler calls with the login response.
 */
package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.PhoneOrUserResponse;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;

class UserLoginDialogPasswordLoginStep extends Starter<PhoneOrUserResponse> {
    final UserLoginDialog dialog;
    final String username;
    final String password;

    UserLoginDialogPasswordLoginStep(UserLoginDialog dialog, String username, String password) {
        super();
        this.dialog = dialog;
        this.username = username;
        this.password = password;
    }


    @Override
    public void start(Return<PhoneOrUserResponse> callback) {
        new UserLoginDialogPasswordLoginRequest(this, R.string.LoginByPassword, new Object[0], callback).send();
    }
}

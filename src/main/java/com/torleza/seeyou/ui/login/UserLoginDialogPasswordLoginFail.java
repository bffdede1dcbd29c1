/*
 * Failure handler for the password-login request. It toasts the server's description on the login
 * dialog and never calls the chain's Return.
 */
package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.network.http.RequestEx;

class UserLoginDialogPasswordLoginFail implements RequestEx.Fail {
    final UserLoginDialogPasswordLoginRequest owner;

    UserLoginDialogPasswordLoginFail(UserLoginDialogPasswordLoginRequest owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFail(int code, String desc) {
        owner.owner.dialog.showToast(desc);
    }
}

package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * Failure handler for the user-info request; shows the server message and leaves the dialog open.
 */
class UserLoginDialog$2$1$2 implements RequestEx.Fail{
    final UserLoginDialog$2$1 owner;

    UserLoginDialog$2$1$2(UserLoginDialog$2$1 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFail(int code, String desc1) {
        owner.owner.dialog.showToast(desc1);
    }
}

package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * Failure handler for the login post; shows the server message.
 */
class UserLoginDialog$4$1$2 implements RequestEx.Fail {
    final UserLoginDialog$4$1 owner;

    UserLoginDialog$4$1$2(UserLoginDialog$4$1 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFail(int code, String desc) {
        // The callback is not invoked, so the chain stops here.
        owner.owner.dialog.showToast(desc);
    }
}

/*
 * Failure handler for the profile request. It shows the server's description as a toast on the
 * login dialog, reached through the request and its step, and ignores the code.
 */
package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.network.http.RequestEx;

class UserLoginDialogFetchProfileFail implements RequestEx.Fail{
    final UserLoginDialogFetchProfileRequest owner;

    UserLoginDialogFetchProfileFail(UserLoginDialogFetchProfileRequest owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFail(int code, String desc1) {
        owner.owner.dialog.showToast(desc1);
    }
}

/*
 * Resumes the step chain after login by resolving the pending result with null, since the login
 * step produces no value.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.utils.primise.Return;

class LoginDoneRunnable implements Runnable {

    final UserPersonalPageDialogRequireLoginStep owner;

    final Return result;

    LoginDoneRunnable(UserPersonalPageDialogRequireLoginStep owner, Return result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        result.accept(null);
    }

}

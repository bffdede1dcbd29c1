package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.utils.primise.Return;

/**
 * Continues the pending chain once login finishes, with no value to pass on.
 */
class LoginDoneRunnable implements Runnable {

    final UserPersonalPageDialogClosure9 owner;

    final Return result;

    LoginDoneRunnable(UserPersonalPageDialogClosure9 owner, Return result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        result.accept(null);
    }

}

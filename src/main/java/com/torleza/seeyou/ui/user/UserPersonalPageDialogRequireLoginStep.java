/*
 * Requires login as a chain step: it starts login with a LoginDoneRunnable, which resolves the
 * result, so the next step runs only after login finishes.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;

class UserPersonalPageDialogRequireLoginStep extends Starter<Void> {

    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogRequireLoginStep(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void start(Return<Void> result) {
        Login.startLoginThen(new LoginDoneRunnable(this, result));
    }

}

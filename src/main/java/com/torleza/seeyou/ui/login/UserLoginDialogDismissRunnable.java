package com.torleza.seeyou.ui.login;

/**
 * Delayed task that closes the login dialog after registration has been opened.
 */
class UserLoginDialog$1$1 implements Runnable{
    final UserLoginDialog$1 owner;

    UserLoginDialog$1$1(UserLoginDialog$1 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the dialog's handler, after the delay set by the register action.
        owner.dialog.dismiss();
    }
}

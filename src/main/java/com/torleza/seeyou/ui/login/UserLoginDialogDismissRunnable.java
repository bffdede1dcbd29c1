/*
 * The register click posts this runnable with a 300 ms delay. run dismisses the login dialog,
 * reached through that click listener.
 */
package com.torleza.seeyou.ui.login;

class UserLoginDialogDismissRunnable implements Runnable{
    final UserLoginDialogRegisterClick owner;

    UserLoginDialogDismissRunnable(UserLoginDialogRegisterClick owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
    }
}

package com.torleza.seeyou.ui.user;

/**
 * Sends an unfollow request for the uid held in the dialog arguments.
 */
class UserPersonalPageDialogClosure4 implements Runnable {

    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogClosure4(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Same URL id as follow; the DELETE verb is what makes this an unfollow.
        new UnfollowRequest(this, 2131165210, dialog.getArguments().getLong("uid")).send();
    }


}

/*
 * Sends an UnfollowRequest for the uid in the dialog's arguments; the buttons change only in
 * UnfollowSuccessCallback.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.R;

class UserPersonalPageDialogUnfollowRunnable implements Runnable {

    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogUnfollowRunnable(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        new UnfollowRequest(this, R.string.api_fans_follow, dialog.getArguments().getLong("uid")).send();
    }


}

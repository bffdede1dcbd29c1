/*
 * Sends a FollowRequest for the uid in the dialog's arguments; the view changes happen later, in
 * FollowSuccessCallback.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.R;

class UserPersonalPageDialogFollowRunnable implements Runnable {

    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogFollowRunnable(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        new FollowRequest(this, R.string.api_fans_follow, dialog.getArguments().getLong("uid")).send();
    }

}

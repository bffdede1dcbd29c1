/*
 * Posted by onCreateView when no photo URLs were passed, so an empty viewer closes itself once
 * shown.
 */
package com.torleza.seeyou.ui.user;

class UserPhotoFullScreenDialogEmptyDismissRunnable implements Runnable {
    final UserPhotoFullScreenDialog dialog;

    UserPhotoFullScreenDialogEmptyDismissRunnable( UserPhotoFullScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}

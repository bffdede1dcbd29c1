package com.torleza.seeyou.ui.user;

/**
 * Posted when there are no images, so the dialog closes right after being shown.
 */
class UserPhotoFullScreenDialog$1 implements Runnable {
    final UserPhotoFullScreenDialog dialog;

    UserPhotoFullScreenDialog$1( UserPhotoFullScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}

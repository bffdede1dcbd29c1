/*
 * Posted from onCreateView so it runs after the pager has been measured; before layout, getWidth
 * returns 0. Both views share one LayoutParams object, so a pager 1080 pixels wide makes both 1080
 * by 1080.
 */
package com.torleza.seeyou.ui.user;

import android.widget.RelativeLayout;

class UserPhotoFullScreenDialogSquarePagerRunnable implements Runnable {
    final UserPhotoFullScreenDialog dialog;

    UserPhotoFullScreenDialogSquarePagerRunnable( UserPhotoFullScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Make the pager and the placeholder square, sized to the pager's width
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                dialog.mViewpager.getWidth(), dialog.mViewpager.getWidth());
        dialog.mViewpager.setLayoutParams(params);
        dialog.mDefaultImg.setLayoutParams(params);
    }
}

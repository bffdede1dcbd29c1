package com.torleza.seeyou.ui.user;

import android.widget.RelativeLayout;

class UserPhotoFullScreenDialog$2 implements Runnable {
    final UserPhotoFullScreenDialog dialog;

    UserPhotoFullScreenDialog$2( UserPhotoFullScreenDialog dialog) {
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

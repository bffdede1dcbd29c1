package com.torleza.seeyou.ui.user;

import android.view.ViewGroup;

/**
 * Runs once the page is laid out: the album photos are cropped square, so the photo pager and the
 * default image behind it are made as high as they are wide.
 */
class UserPersonalPageDialogSquarePagerRunnable implements Runnable {
    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogSquarePagerRunnable(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // getWidth is 0 before layout, which is why this runs once the page is laid out. Both
        // heights take the pager's width, e.g. 1080 px wide gives 1080 px high.
        ViewGroup.LayoutParams pagerParams = dialog.mPhotoViewPager.getLayoutParams();
        pagerParams.height = dialog.mPhotoViewPager.getWidth();
        dialog.mPhotoViewPager.setLayoutParams(pagerParams);
        ViewGroup.LayoutParams imageParams = dialog.mDefaultImg.getLayoutParams();
        imageParams.height = dialog.mPhotoViewPager.getWidth();
        dialog.mDefaultImg.setLayoutParams(imageParams);
    }
}

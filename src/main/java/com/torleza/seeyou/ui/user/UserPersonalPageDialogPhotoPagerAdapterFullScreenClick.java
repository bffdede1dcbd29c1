/*
 * Opens the full-screen viewer from a profile photo page, at the pager's current position, over
 * the dialog's list of photo URLs.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

class UserPersonalPageDialogPhotoPagerAdapterFullScreenClick implements View.OnClickListener {

    final UserPersonalPageDialog.PhotoPagerAdapter owner;

    UserPersonalPageDialogPhotoPagerAdapterFullScreenClick(UserPersonalPageDialog.PhotoPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        UserPhotoFullScreenDialog.show(owner.dialog, owner.dialog.mPhotoViewPager.getCurrentItem(), owner.dialog.photoUrls);
    }

}

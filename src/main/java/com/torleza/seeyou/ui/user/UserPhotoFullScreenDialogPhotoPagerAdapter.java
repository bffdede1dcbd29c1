/*
 * Pages over the dialog's prebuilt photoViews list. Each position's view is added to the pager
 * when needed, returned as that page's key, and removed when the pager drops it. Because the key
 * is the view itself, isViewFromObject is an identity check.
 */
package com.torleza.seeyou.ui.user;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class UserPhotoFullScreenDialogPhotoPagerAdapter extends PagerAdapter {
    final UserPhotoFullScreenDialog dialog;

    UserPhotoFullScreenDialogPhotoPagerAdapter( UserPhotoFullScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return dialog.photoViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(dialog.photoViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(dialog.photoViews.get(position));
        return dialog.photoViews.get(position);
    }
}

/*
 * Sets a newly loaded album bitmap into its ImageView, after rounding its corners with the radius
 * of the dialog reached through updateAction.
 */
package com.torleza.seeyou.ui.user;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.torleza.seeyou.utils.Imgs;

class EditUserDataDialogNewPhotoLoadedListener implements Imgs.LoadInternetBitmap {

    final EditUserDataDialogSaveAlbumSuccess updateAction;

    final ImageView imageView;

    EditUserDataDialogNewPhotoLoadedListener(EditUserDataDialogSaveAlbumSuccess updateAction, ImageView imageView) {
        this.updateAction = updateAction;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // The corner radius in pixels is reached through the save-success action's task and its
        // dialog.
        Bitmap rounded = Imgs.toRoundCorner(bitmap, this.updateAction.task.dialog.mPhotoCorner);
        this.imageView.setImageBitmap(rounded);
    }
}

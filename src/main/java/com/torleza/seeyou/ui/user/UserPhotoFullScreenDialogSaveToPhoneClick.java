/*
 * Save action chosen from the long-press popup. It takes the bitmap shown on the pager's current
 * page and passes it to saveBitmapToGallery. The success toast appears only when that call returns
 * without an IOException; an IOException is printed instead.
 */
package com.torleza.seeyou.ui.user;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.common.PopupDialog;

import java.io.IOException;

class UserPhotoFullScreenDialogSaveToPhoneClick implements PopupDialog.OnClickListener {
    final UserPhotoFullScreenDialogSaveMenuListener parentListener;

    UserPhotoFullScreenDialogSaveToPhoneClick(UserPhotoFullScreenDialogSaveMenuListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onItemClick(String title) {
        ImageView imgview = (ImageView) parentListener.dialog.photoViews.get(parentListener.dialog.mViewpager.getCurrentItem()).findViewById(R.id.photo_image);
        // The cast needs the image loader to have set a BitmapDrawable; any other drawable type
        // throws ClassCastException, and a null drawable leads to a NullPointerException on the
        // next line.
        BitmapDrawable bitDraw = (BitmapDrawable) imgview.getDrawable();
        Bitmap bitmap = bitDraw.getBitmap();

        try {
            parentListener.dialog.saveBitmapToGallery(bitmap);
            Toast.makeText( parentListener.dialog.getContext(), "保存图片成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}

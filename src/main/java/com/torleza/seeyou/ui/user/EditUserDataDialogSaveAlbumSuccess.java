package com.torleza.seeyou.ui.user;

import android.view.View;
import android.widget.ImageView;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.SeeYouApp;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.Imgs;

/**
 * Once the server has the new album: an uploaded photo fills a new slot or replaces the selected
 * one, showing the local file, and the local user info takes the album and its first photo.
 */
class EditUserDataDialogSaveAlbumSuccess implements RequestEx.Success<ResponseEx> {
    final EditUserDataDialogSaveAlbumRequest task;

    EditUserDataDialogSaveAlbumSuccess(EditUserDataDialogSaveAlbumRequest task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int code, ResponseEx response) {
        EditUserDataDialog dialog = task.dialog;
        if (!task.newAlbumUrl.isEmpty()) {
            View slot;
            if (dialog.selectedPhotoView == null) {
                slot = dialog.mPhotoGallery.addItemView();
                dialog.albumUrls.add(task.newAlbumUrl);
            } else {
                slot = dialog.selectedPhotoView;
                dialog.albumUrls.set(dialog.mPhotoGallery.indexOfChild(slot), task.newAlbumUrl);
                dialog.selectedPhotoView = null;
            }
            if (slot != null) {
                ImageView imageView = (ImageView) slot.findViewById(R.id.layout_photo_image);
                Imgs.loadInternetBitmap(SeeYouApp.getInstance(), task.uri.toString(), new EditUserDataDialogNewPhotoLoadedListener(this, imageView));
            }
        }
        dialog.syncAlbumToServer();
    }
}

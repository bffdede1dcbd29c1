package com.torleza.seeyou.ui.user;

import android.net.Uri;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PUT;

/**
 * Writes the rebuilt album string to the server; newAlbumUrl is the uploaded photo (empty after a
 * delete or a move) and uri its local file.
 */
class EditUserDataDialogSaveAlbumRequest extends PUT<ResponseEx> {
    final EditUserDataDialog dialog;
    final String newAlbumUrl;
    final Uri uri;

    EditUserDataDialogSaveAlbumRequest(EditUserDataDialog dialog, int urlId, Object[] args, String albums, String newAlbumUrl, Uri uri) {
        super(urlId, args);
        this.dialog = dialog;
        this.newAlbumUrl = newAlbumUrl;
        this.uri = uri;
        params.put("album", albums);
        successCallback = new EditUserDataDialogSaveAlbumSuccess(this);
    }
}

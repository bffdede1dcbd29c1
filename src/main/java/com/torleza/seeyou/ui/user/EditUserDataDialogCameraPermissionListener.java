/*
 * Answers the camera permission check for the edit dialog: a grant starts taking a photo through
 * the dialog's photo helper, and a denial only shows a short toast.
 */
package com.torleza.seeyou.ui.user;

import android.widget.Toast;

import com.torleza.seeyou.ui.common.CheckPermissionDialog;

/**
 * Camera permission answer for taking an album photo.
 */
class EditUserDataDialogCameraPermissionListener implements CheckPermissionDialog.IUserAction {
    /**
     * Read only when an answer arrives, for its photoHelper and its context.
     */
    final EditUserDataDialog dialog;

    EditUserDataDialogCameraPermissionListener(EditUserDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPermissionGranted(int permission, int code) {
        dialog.photoHelper.takePhoto();
    }

    @Override
    public void onPermissionDenied(int permission, int code) {
        Toast.makeText(dialog.getContext(), "没有拍照权限", Toast.LENGTH_SHORT).show();
    }
}

package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.common.PopupDialog;

/**
 * Picks a photo from the gallery to replace the selected album photo.
 */
class EditUserDataDialogClosure9 implements PopupDialog.OnClickListener {
    final EditUserDataDialog dialog;

    EditUserDataDialogClosure9(EditUserDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(String text) {
        dialog.photoHelper.pickFromGallery();
    }
}

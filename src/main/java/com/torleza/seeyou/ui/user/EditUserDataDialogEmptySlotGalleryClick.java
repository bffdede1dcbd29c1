package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.common.PopupDialog;

/**
 * Picks a photo from the gallery for a new album slot.
 */
class EditUserDataDialogEmptySlotGalleryClick implements PopupDialog.OnClickListener {
    final EditUserDataDialog dialog;

    EditUserDataDialogEmptySlotGalleryClick(EditUserDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(String text) {
        dialog.photoHelper.pickFromGallery();
    }
}

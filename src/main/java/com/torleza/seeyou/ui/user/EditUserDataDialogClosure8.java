package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.common.PopupDialog;

/**
 * Cancel on the photo slot menu: the slot is no longer selected, so a later upload appends.
 */
class EditUserDataDialogClosure8 implements PopupDialog.OnClickListener {
    final EditUserDataDialog dialog;

    EditUserDataDialogClosure8(EditUserDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(String text) {
        dialog.selectedPhotoView = null;
    }
}

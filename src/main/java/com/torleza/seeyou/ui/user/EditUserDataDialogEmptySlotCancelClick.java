package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.common.PopupDialog;

/**
 * Cancel on the empty slot menu: no photo slot stays selected, so a later upload appends.
 */
class EditUserDataDialogEmptySlotCancelClick implements PopupDialog.OnClickListener {
    final EditUserDataDialog dialog;

    EditUserDataDialogEmptySlotCancelClick(EditUserDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(String text) {
        dialog.selectedPhotoView = null;
    }
}

package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.common.PopupDialog;

/**
 * Cancel on the empty slot menu: no photo slot stays selected, so a later upload appends.
 */
class EditUserDataDialogClosure5 implements PopupDialog.OnClickListener {
    final EditUserDataDialog dialog;

    EditUserDataDialogClosure5(EditUserDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(String text) {
        dialog.selectedPhotoView = null;
    }
}

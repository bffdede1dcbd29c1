package com.torleza.seeyou.ui.user;

/**
 * Cancel on the photo slot menu: the same step as the empty slot menu's, so the slot is no longer
 * selected and a later upload appends.
 */
class EditUserDataDialogPhotoSlotCancelClick extends EditUserDataDialogEmptySlotCancelClick {

    EditUserDataDialogPhotoSlotCancelClick(EditUserDataDialog dialog) {
        super(dialog);
    }
}

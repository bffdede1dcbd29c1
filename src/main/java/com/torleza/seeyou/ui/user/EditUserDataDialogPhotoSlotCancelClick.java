package com.torleza.seeyou.ui.user;

/**
 * Cancel on the photo slot menu: the same step as the empty slot menu's, so the slot is no longer
 * selected and a later upload appends.
 */
class EditUserDataDialogClosure8 extends EditUserDataDialogClosure5 {

    EditUserDataDialogClosure8(EditUserDataDialog dialog) {
        super(dialog);
    }
}

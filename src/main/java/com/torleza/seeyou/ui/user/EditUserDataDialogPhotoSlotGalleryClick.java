package com.torleza.seeyou.ui.user;

/**
 * Picks a photo from the gallery to replace the selected album photo: the same step as the empty
 * slot menu's.
 */
class EditUserDataDialogClosure9 extends EditUserDataDialogClosure6 {

    EditUserDataDialogClosure9(EditUserDataDialog dialog) {
        super(dialog);
    }
}

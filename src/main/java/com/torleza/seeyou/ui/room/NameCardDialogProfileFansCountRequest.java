package com.torleza.seeyou.ui.room;

/**
 * Loads the fans count of the card's user once the profile has been shown: the same request as the
 * card's own reload.
 */
class NameCardDialogClosure3x1x1 extends NameCardDialogClosure2 {

    NameCardDialogClosure3x1x1(NameCardDialogClosure3x1 outer, int requestCode, long uid) {
        super(outer.outer.dialog, requestCode, uid);
    }
}

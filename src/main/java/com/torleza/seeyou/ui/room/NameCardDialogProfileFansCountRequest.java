package com.torleza.seeyou.ui.room;

/**
 * Loads the fans count of the card's user once the profile has been shown: the same request as the
 * card's own reload.
 */
class NameCardDialogProfileFansCountRequest extends NameCardDialogFansCountRequest {

    /**
     * The dialog is taken from the profile request that owns the success handler.
     */
    NameCardDialogProfileFansCountRequest(NameCardDialogProfileSuccess outer, int requestCode, long uid) {
        super(outer.outer.dialog, requestCode, uid);
    }
}

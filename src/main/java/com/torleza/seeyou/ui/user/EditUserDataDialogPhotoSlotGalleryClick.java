package com.torleza.seeyou.ui.user;

/**
 * Picks a photo from the gallery to replace the selected album photo: the same step as the empty
 * slot menu's.
 */
class EditUserDataDialogPhotoSlotGalleryClick extends EditUserDataDialogEmptySlotGalleryClick {

    EditUserDataDialogPhotoSlotGalleryClick(EditUserDataDialog dialog) {
        super(dialog);
    }
}

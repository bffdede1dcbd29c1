package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.common.CheckPermissionDialog;
import com.torleza.seeyou.ui.common.PopupDialog;

/**
 * Takes a photo for a new album slot, once the camera permission is granted.
 */
class EditUserDataDialogEmptySlotCameraClick implements PopupDialog.OnClickListener {
    final EditUserDataDialog dialog;

    EditUserDataDialogEmptySlotCameraClick(EditUserDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(String text) {
        CheckPermissionDialog.show(dialog.getActivity(), 4, 0, "申请拍照权限", dialog.userAction);
    }
}

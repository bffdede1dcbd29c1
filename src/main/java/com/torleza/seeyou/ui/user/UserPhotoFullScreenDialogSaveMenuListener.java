/*
 * Long-press handler on each photo that opens a popup with a save item and a cancel item;
 * returning true consumes the press, so no regular click follows.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.ui.common.PopupDialog;

class UserPhotoFullScreenDialogSaveMenuListener implements View.OnLongClickListener {
    final UserPhotoFullScreenDialog dialog;

    UserPhotoFullScreenDialogSaveMenuListener( UserPhotoFullScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onLongClick(View v) {
        PopupDialog.Builder builder = new PopupDialog.Builder(dialog.getActivity());
        builder.addItem("保存到手机", new UserPhotoFullScreenDialogSaveToPhoneClick(this))
                .addCancelItem("取消", null).show();
        return true;
    }
}

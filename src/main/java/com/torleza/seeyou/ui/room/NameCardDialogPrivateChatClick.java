package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.ui.im.ChatDialog;

/**
 * Opens a private chat with the card's user, then closes the card. A distance of 0 lets the chat
 * fetch the distance itself.
 */
class NameCardDialogClosure3x1x2 implements View.OnClickListener {
    final NameCardDialogClosure3x1 outer;
    final UserInfoResponse userInfo;

    NameCardDialogClosure3x1x2(NameCardDialogClosure3x1 outer, UserInfoResponse userInfo) {
        this.outer = outer;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View view) {
        ChatDialog.show(outer.outer.dialog.getActivity(), outer.outer.uid, userInfo, 0);
        outer.outer.dialog.dismiss();
    }
}

package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.ui.im.ChatDialog;

/**
 * Opens a private chat with the card's user, then closes the card. A distance of 0 lets the chat
 * fetch the distance itself.
 */
class NameCardDialogPrivateChatClick implements View.OnClickListener {
    final NameCardDialogProfileSuccess outer;
    final UserInfoResponse userInfo;

    NameCardDialogPrivateChatClick(NameCardDialogProfileSuccess outer, UserInfoResponse userInfo) {
        this.outer = outer;
        this.userInfo = userInfo;
    }

    /**
     * The uid comes from the profile request, so the chat opens with the user whose profile filled
     * the card.
     */
    @Override
    public void onClick(View view) {
        ChatDialog.show(outer.outer.dialog.getActivity(), outer.outer.uid, userInfo, 0);
        outer.outer.dialog.dismiss();
    }
}

/*
 * Failure callback for the follow-state lookup: whatever the error code or message, it replaces
 * the follow button's text with a failure label.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.network.http.RequestEx;

class NameCardDialogFollowStateFail implements RequestEx.Fail {
    final NameCardDialogFollowStateRequest outer;

    NameCardDialogFollowStateFail(NameCardDialogFollowStateRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        this.outer.dialog.mBtnFollowing.setText("查询失败");
    }
}

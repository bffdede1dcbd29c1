package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * On any failure the follow button shows a query-failed label instead of a follow state.
 */
class NameCardDialogClosure4x2 implements RequestEx.Fail {
    final NameCardDialogClosure4 outer;

    NameCardDialogClosure4x2(NameCardDialogClosure4 outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        this.outer.dialog.mBtnFollowing.setText("查询失败");
    }
}

/*
 * Shows a popup with report, block and cancel items as the first step of the more-menu chain,
 * resolving the result with 0 for report or 1 for block.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;

class UserPersonalPageDialogMoreMenuStep extends Starter<Integer> {

    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogMoreMenuStep(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void start(Return<Integer> result) {
        new PopupDialog.Builder(dialog)
                .addItem("举报TA", new ReportOptionListener( this, result))
                .addItem("拉黑TA", new BlockOptionListener( this, result))
                .addCancelItem("取消", null)
                .show();
    }

}

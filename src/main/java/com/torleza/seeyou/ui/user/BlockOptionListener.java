/*
 * Handles the block item in the more menu. Any click, whatever its text, resolves the menu step's
 * pending result with 1, which UserPersonalPageDialogReportOrBlockStep treats as block.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.utils.primise.Return;

class BlockOptionListener implements PopupDialog.OnClickListener {

    final UserPersonalPageDialogMoreMenuStep owner;

    final Return result;

    BlockOptionListener(UserPersonalPageDialogMoreMenuStep owner, Return result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onItemClick(String text) {
        result.accept(1);
    }

}

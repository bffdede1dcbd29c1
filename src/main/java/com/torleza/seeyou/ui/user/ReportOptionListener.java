/*
 * Handles the report item in the more menu. Any click resolves the menu step's pending result with
 * 0, which the report-or-block step treats as report.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.utils.primise.Return;

class ReportOptionListener implements PopupDialog.OnClickListener {

    final UserPersonalPageDialogMoreMenuStep owner;

    final Return result;

    ReportOptionListener(UserPersonalPageDialogMoreMenuStep owner, Return result) {
        this.owner = owner;
        this.result = result;

    }

    @Override
    public void onItemClick(String text) {
        result.accept(0);
    }

}

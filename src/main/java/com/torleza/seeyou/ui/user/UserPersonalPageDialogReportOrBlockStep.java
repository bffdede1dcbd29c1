/*
 * Acts on the menu choice for the viewed uid. Reporting opens a report dialog, while blocking
 * sends a blacklist POST that carries the chain's result onward.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.room.ReportDialog;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

class UserPersonalPageDialogReportOrBlockStep implements Task<Integer, Void> {

    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogReportOrBlockStep(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
    }

    // 0 reports the user, 1 blocks the user
    @Override
    public void run(Integer index, Return<Void> result) {
        switch (index) {
            case 0:
                // Report does not resolve the result, so the chain ends here.
                ReportDialog.show(dialog.getHostActivity(), dialog.getArguments().getLong("uid"));
                break;
            case 1:
                // The result is resolved only after the POST succeeds. Any index other than 0 or 1
                // matches no case and does nothing.
                new PeerPostRequest(this, R.string.api_im_blacklist_add, new Object[0], result).send();
                break;
        }
    }
}

package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.ui.login.Login;

/**
 * Opens the report dialog for the card's user once logged in, then closes the card.
 */
class NameCardDialogReportListener implements Login.LoginAlready {
    final NameCardDialog dialog;

    NameCardDialogReportListener(NameCardDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The uid passed in is the logged-in user's. The report targets the card's own "uid" argument.
     */
    @Override
    public void onLoggedIn(long uid) {
        ReportDialog.show(dialog.getActivity(), dialog.getArguments().getLong("uid"));
        dialog.dismiss();
    }
}

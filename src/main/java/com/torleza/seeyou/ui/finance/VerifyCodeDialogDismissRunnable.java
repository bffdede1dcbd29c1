/*
 * Dismisses the given dialog when run. VerifyCodeDialog posts it to its view when no action is
 * set.
 */
package com.torleza.seeyou.ui.finance;

class VerifyCodeDialogDismissRunnable implements Runnable {
    final VerifyCodeDialog dialog;

    VerifyCodeDialogDismissRunnable(VerifyCodeDialog dialog_) {
        super();
        dialog = dialog_;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}

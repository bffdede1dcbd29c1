package com.torleza.seeyou.ui.finance;

class VerifyCodeDialog$1 implements Runnable {
    final VerifyCodeDialog dialog;

    VerifyCodeDialog$1(VerifyCodeDialog dialog_) {
        super();
        dialog = dialog_;
    }

    @Override
    public void run() {
        // Runs after the view has been posted, once the fragment can be dismissed.
        dialog.dismiss();
    }
}

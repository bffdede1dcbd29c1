/*
 * Debounced click listener that the view binder attaches to the dialog's get-code view. Each click
 * that passes the DebouncingOnClickListener filter calls getVCode, which asks the auth action for
 * a new code.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyCodeDialog$$ViewBinder$InnerUnbinder$2 extends DebouncingOnClickListener {
    final VerifyCodeDialog$$ViewBinder.InnerUnbinder unbinder;

    final VerifyCodeDialog dialog;

    VerifyCodeDialog$$ViewBinder$InnerUnbinder$2(VerifyCodeDialog$$ViewBinder.InnerUnbinder unbinder_, VerifyCodeDialog dialog_) {
        super();
        unbinder = unbinder_;
        dialog = dialog_;
    }

    @Override
    public void doClick(View v) {
        dialog.getVCode();
    }
}

/*
 * Debounced click listener that the view binder attaches to the dialog's execute view. Each click
 * that passes the DebouncingOnClickListener filter calls the dialog's execute method, which passes
 * the entered code to the auth action.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyCodeDialog$$ViewBinder$InnerUnbinder$1 extends DebouncingOnClickListener {
    final VerifyCodeDialog$$ViewBinder.InnerUnbinder unbinder;

    final VerifyCodeDialog dialog;

    VerifyCodeDialog$$ViewBinder$InnerUnbinder$1(VerifyCodeDialog$$ViewBinder.InnerUnbinder unbinder_, VerifyCodeDialog dialog_) {
        super();
        unbinder = unbinder_;
        dialog = dialog_;
    }

    @Override
    public void doClick(View v) {
        dialog.execute();
    }
}

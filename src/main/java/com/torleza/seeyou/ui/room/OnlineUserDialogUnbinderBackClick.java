/*
 * Debounced click handler for the dialog's back view, created by the binder's InnerUnbinder. Each
 * accepted click calls the dialog's back(), which dismisses it.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineUserDialogUnbinderBackClick extends DebouncingOnClickListener {
    final OnlineUserDialog$$ViewBinder.InnerUnbinder unbinder;
    final OnlineUserDialog dialog;

    OnlineUserDialogUnbinderBackClick(OnlineUserDialog$$ViewBinder.InnerUnbinder unbinder, OnlineUserDialog dialog) {
        this.unbinder = unbinder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.back();
    }
}

/*
 * Debounced click listener that calls NameCardDialog.following, which routes the follow action
 * through Login.requireLogin; it keeps the unbinder and dialog from its constructor.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameCardDialogViewBinderInnerUnbinderClosure4 extends DebouncingOnClickListener {
  final NameCardDialog$$ViewBinder.InnerUnbinder unbinder;
  final NameCardDialog dialog;

  NameCardDialogViewBinderInnerUnbinderClosure4(NameCardDialog$$ViewBinder.InnerUnbinder unbinder, NameCardDialog dialog) {
    this.unbinder = unbinder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.following();
  }
}

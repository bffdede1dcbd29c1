/*
 * Debounced click listener that calls NameCardDialog.inviteToLive, which sends an invite with role
 * value 0 through Login; it stores the unbinder and dialog passed in.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameCardDialogViewBinderInnerUnbinderClosure3 extends DebouncingOnClickListener {
  final NameCardDialog$$ViewBinder.InnerUnbinder unbinder;
  final NameCardDialog dialog;

  NameCardDialogViewBinderInnerUnbinderClosure3(NameCardDialog$$ViewBinder.InnerUnbinder unbinder, NameCardDialog dialog) {
    this.unbinder = unbinder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.inviteToLive();
  }
}

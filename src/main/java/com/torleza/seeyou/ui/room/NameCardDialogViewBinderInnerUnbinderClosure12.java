/*
 * Debounced listener that calls NameCardDialog.closeCard, which only dismisses the dialog; the
 * unbinder and dialog passed to the constructor are kept in final fields.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameCardDialogViewBinderInnerUnbinderClosure12 extends DebouncingOnClickListener {
  final NameCardDialog$$ViewBinder.InnerUnbinder unbinder;
  final NameCardDialog dialog;

  NameCardDialogViewBinderInnerUnbinderClosure12(NameCardDialog$$ViewBinder.InnerUnbinder unbinder, NameCardDialog dialog) {
    this.unbinder = unbinder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.closeCard();
  }
}

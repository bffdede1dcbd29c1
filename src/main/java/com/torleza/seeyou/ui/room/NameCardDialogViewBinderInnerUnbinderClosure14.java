/*
 * Debounced click listener that calls NameCardDialog.report, which waits on Login.requireLogin
 * with a report listener; the unbinder and dialog from the constructor are kept in final fields.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameCardDialogViewBinderInnerUnbinderClosure14 extends DebouncingOnClickListener {
  final NameCardDialog$$ViewBinder.InnerUnbinder unbinder;
  final NameCardDialog dialog;

  NameCardDialogViewBinderInnerUnbinderClosure14(NameCardDialog$$ViewBinder.InnerUnbinder unbinder, NameCardDialog dialog) {
    this.unbinder = unbinder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.report();
  }
}

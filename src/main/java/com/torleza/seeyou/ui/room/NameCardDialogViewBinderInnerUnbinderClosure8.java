/*
 * Debounced listener forwarding a click to NameCardDialog.banTalk, the handler shared by the
 * normal and anon ban buttons; the unbinder and dialog given to the constructor are kept.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameCardDialogViewBinderInnerUnbinderClosure8 extends DebouncingOnClickListener {
  final NameCardDialog$$ViewBinder.InnerUnbinder unbinder;
  final NameCardDialog dialog;

  NameCardDialogViewBinderInnerUnbinderClosure8(NameCardDialog$$ViewBinder.InnerUnbinder unbinder, NameCardDialog dialog) {
    this.unbinder = unbinder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.banTalk();
  }
}

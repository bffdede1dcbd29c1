/*
 * Click handler for the submit button: each click that gets past the debouncing base class calls
 * submit on the stored dialog. The dialog and unbinder are captured when the binding is made.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlterPasswordDialog$$ViewBinder$InnerUnbinder$1
  extends DebouncingOnClickListener
{
  final AlterPasswordDialog$$ViewBinder.InnerUnbinder unbinder;
  final AlterPasswordDialog dialog;
  
  AlterPasswordDialog$$ViewBinder$InnerUnbinder$1(AlterPasswordDialog$$ViewBinder.InnerUnbinder unbinder, AlterPasswordDialog dialog)
  {
    this.unbinder = unbinder;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view)
  {
    // Passes no arguments, so the dialog reads all form state from its own bound fields.
    dialog.submit();
  }
}

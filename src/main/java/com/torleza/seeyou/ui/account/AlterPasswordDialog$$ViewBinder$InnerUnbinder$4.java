/*
 * Click handler for the verification-code option. Each debounced click forwards the clicked view
 * to alterByVCode, which uses it as the anchor for a delayed dismiss.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlterPasswordDialog$$ViewBinder$InnerUnbinder$4
  extends DebouncingOnClickListener
{
  final AlterPasswordDialog$$ViewBinder.InnerUnbinder unbinder;
  final AlterPasswordDialog dialog;
  
  AlterPasswordDialog$$ViewBinder$InnerUnbinder$4(AlterPasswordDialog$$ViewBinder.InnerUnbinder unbinder, AlterPasswordDialog dialog)
  {
    this.unbinder = unbinder;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view)
  {
    dialog.alterByVCode(view);
  }
}

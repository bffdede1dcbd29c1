/*
 * Debounced click listener that the generated view binder attaches to the finish button; a click
 * calls the dialog's finish method, which ends the host activity.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawFlagDialog$$ViewBinder$InnerUnbinder$1
  extends DebouncingOnClickListener
{
  final WithdrawFlagDialog$$ViewBinder.InnerUnbinder unbinder;
  final WithdrawFlagDialog dialog;
  
  WithdrawFlagDialog$$ViewBinder$InnerUnbinder$1(WithdrawFlagDialog$$ViewBinder.InnerUnbinder paramInnerUnbinder, WithdrawFlagDialog paramWithdrawFlagDialog)
  {
    super();
    this.unbinder = paramInnerUnbinder;
    this.dialog = paramWithdrawFlagDialog;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.dialog.finish();
  }
}

/*
 * Click handler for the new-password eye toggle. On each debounced click, the clicked view is
 * passed as an ImageView to the dialog's switchNewPassword, so the handler can change that view's
 * icon.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

class AlterPasswordDialog$$ViewBinder$InnerUnbinder$2
  extends DebouncingOnClickListener
{
  final AlterPasswordDialog$$ViewBinder.InnerUnbinder unbinder;
  final AlterPasswordDialog dialog;
  final Finder finder;
  
  AlterPasswordDialog$$ViewBinder$InnerUnbinder$2(AlterPasswordDialog$$ViewBinder.InnerUnbinder unbinder, AlterPasswordDialog dialog, Finder finder)
  {
    this.unbinder = unbinder;
    this.dialog = dialog;
    this.finder = finder;
  }
  
  @Override
  public void doClick(View view)
  {
    // castParam checks that the clicked view really is an ImageView before casting it. The string
    // arguments only name the listener and target method, for the error raised if the check fails.
    dialog.switchNewPassword((ImageView)finder.castParam(view, "doClick", 0, "switchNewPassword", 0));
  }
}

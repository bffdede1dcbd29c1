/*
 * Click handler for the current-password eye toggle. It mirrors the new-password handler: the
 * clicked view is checked as an ImageView and handed to switchCurrentPassword, which swaps that
 * view's icon.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

class AlterPasswordDialog$$ViewBinder$InnerUnbinder$3
  extends DebouncingOnClickListener
{
  final AlterPasswordDialog$$ViewBinder.InnerUnbinder unbinder;
  final AlterPasswordDialog dialog;
  final Finder finder;
  
  AlterPasswordDialog$$ViewBinder$InnerUnbinder$3(AlterPasswordDialog$$ViewBinder.InnerUnbinder unbinder, AlterPasswordDialog dialog, Finder finder)
  {
    this.unbinder = unbinder;
    this.dialog = dialog;
    this.finder = finder;
  }
  
  @Override
  public void doClick(View view)
  {
    // The Finder kept at construction is needed only for this checked cast.
    dialog.switchCurrentPassword((ImageView)finder.castParam(view, "doClick", 0, "switchCurrentPassword", 0));
  }
}

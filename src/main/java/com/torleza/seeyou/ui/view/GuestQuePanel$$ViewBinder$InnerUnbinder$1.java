/*
 * Click listener for the invite button. DebouncingOnClickListener drops clicks that come in quick
 * succession, and each accepted click calls the panel's onInviteClick.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuestQuePanel$$ViewBinder$InnerUnbinder$1 extends DebouncingOnClickListener {
  final GuestQuePanel$$ViewBinder.InnerUnbinder unbinder;

  final GuestQuePanel panel;

  GuestQuePanel$$ViewBinder$InnerUnbinder$1(GuestQuePanel$$ViewBinder.InnerUnbinder unbinder,
      GuestQuePanel panel) {
    this.unbinder = unbinder;
    this.panel = panel;
  }

  @Override
  public void doClick(View view) {
    panel.onInviteClick();
  }
}

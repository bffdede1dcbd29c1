/*
 * Click listener that the GuestVideo binder attaches to presenter_replace_guest_button2; each
 * accepted click calls onReplaceGuestButton2Click on the bound GuestVideo.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuestVideo$$ViewBinder$InnerUnbinder$5 extends DebouncingOnClickListener {
  final GuestVideo$$ViewBinder.InnerUnbinder unbinder;

  final GuestVideo target;

  GuestVideo$$ViewBinder$InnerUnbinder$5(GuestVideo$$ViewBinder.InnerUnbinder unbinder, GuestVideo target) {
    this.unbinder = unbinder;
    this.target = target;
  }

  /**
   * The target is fixed at construction, so clicks always reach the GuestVideo given then.
   */
  @Override
  public void doClick(View view) {
    this.target.onReplaceGuestButton2Click();
  }
}

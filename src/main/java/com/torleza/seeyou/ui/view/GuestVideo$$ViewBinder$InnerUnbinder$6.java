/*
 * Click listener that the GuestVideo binder attaches to presenter_remove_guest_button; each
 * accepted click calls onRemoveGuestButtonClick on the bound GuestVideo.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuestVideo$$ViewBinder$InnerUnbinder$6 extends DebouncingOnClickListener {
  final GuestVideo$$ViewBinder.InnerUnbinder unbinder;

  final GuestVideo target;

  GuestVideo$$ViewBinder$InnerUnbinder$6(GuestVideo$$ViewBinder.InnerUnbinder unbinder, GuestVideo target) {
    this.unbinder = unbinder;
    this.target = target;
  }

  /**
   * The clicked view is ignored, because this listener serves exactly one button.
   */
  @Override
  public void doClick(View view) {
    this.target.onRemoveGuestButtonClick();
  }
}

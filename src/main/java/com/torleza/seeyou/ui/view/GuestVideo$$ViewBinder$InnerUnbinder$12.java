/*
 * Click listener that the GuestVideo binder attaches to the disable_video_vg view; each accepted
 * click calls onDisableVideoButtonClick on the bound GuestVideo.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuestVideo$$ViewBinder$InnerUnbinder$12 extends DebouncingOnClickListener {
  final GuestVideo$$ViewBinder.InnerUnbinder unbinder;

  final GuestVideo target;

  GuestVideo$$ViewBinder$InnerUnbinder$12(GuestVideo$$ViewBinder.InnerUnbinder unbinder, GuestVideo target) {
    this.unbinder = unbinder;
    this.target = target;
  }

  /**
   * This view has no GuestVideo field, so this listener is its only link to the target.
   */
  @Override
  public void doClick(View view) {
    this.target.onDisableVideoButtonClick();
  }
}

/*
 * Click listener that forwards a tap to MeFragment.onRegisterPress, which starts the same Login
 * flow as the login button.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure3 extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder.InnerUnbinder unbinder;
  final MeFragment fragment;

  MeFragmentViewBinderInnerUnbinderClosure3(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
    super();
    this.fragment = fragment;
    this.unbinder = unbinder;
  }

  /**
   * Called only when the base class's debounce lets the tap through, so a double tap opens the
   * flow once.
   */
  @Override
  public void doClick(View view) {
    fragment.onRegisterPress();
  }
}

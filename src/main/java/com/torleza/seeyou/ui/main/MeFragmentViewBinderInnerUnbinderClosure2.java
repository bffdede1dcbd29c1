/*
 * Click listener that forwards a tap to MeFragment.onLoginPress, which starts the Login flow
 * directly.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure2 extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder.InnerUnbinder unbinder;
  final MeFragment fragment;

  MeFragmentViewBinderInnerUnbinderClosure2(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
    super();
    this.fragment = fragment;
    this.unbinder = unbinder;
  }

  /**
   * The debounce base class keeps a double tap from starting the login flow twice.
   */
  @Override
  public void doClick(View view) {
    fragment.onLoginPress();
  }
}

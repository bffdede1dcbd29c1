/*
 * Click listener that forwards a tap to MeFragment.setting, which launches the settings screen on
 * the host activity.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure7 extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder.InnerUnbinder unbinder;
  final MeFragment fragment;

  MeFragmentViewBinderInnerUnbinderClosure7(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
    super();
    this.fragment = fragment;
    this.unbinder = unbinder;
  }

  /**
   * Called by the base class's onClick, which filters rapid repeated taps.
   */
  @Override
  public void doClick(View view) {
    fragment.setting();
  }
}

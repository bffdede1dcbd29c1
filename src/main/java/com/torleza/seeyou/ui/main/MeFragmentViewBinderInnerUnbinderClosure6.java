/*
 * Click listener that forwards a tap to MeFragment.onInfoClick, the handler bound to both the
 * avatar and the info layout.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure6 extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder.InnerUnbinder unbinder;
  final MeFragment fragment;

  MeFragmentViewBinderInnerUnbinderClosure6(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
    super();
    this.fragment = fragment;
    this.unbinder = unbinder;
  }

  /**
   * Runs only when the debouncing base class accepts the tap.
   */
  @Override
  public void doClick(View view) {
    fragment.onInfoClick();
  }
}

/*
 * Click listener that forwards a tap to MeFragment.onInfoClick, which guards the personal page
 * behind login.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder.InnerUnbinder unbinder;
  final MeFragment fragment;

  MeFragmentViewBinderInnerUnbinderClosure(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
    super();
    this.fragment = fragment;
    this.unbinder = unbinder;
  }

  /**
   * Reached only from the base class's onClick, which skips rapid repeated taps.
   */
  @Override
  public void doClick(View view) {
    fragment.onInfoClick();
  }
}

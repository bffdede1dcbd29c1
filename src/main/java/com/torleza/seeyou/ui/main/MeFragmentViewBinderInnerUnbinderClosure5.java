/*
 * Click listener that forwards a tap to MeFragment.onFollowingPress, which lists the users the
 * signed-in user follows.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure5 extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder.InnerUnbinder unbinder;
  final MeFragment fragment;

  MeFragmentViewBinderInnerUnbinderClosure5(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
    super();
    this.fragment = fragment;
    this.unbinder = unbinder;
  }

  /**
   * Reached from the base class's onClick, which drops taps made while another click is pending.
   */
  @Override
  public void doClick(View view) {
    fragment.onFollowingPress();
  }
}

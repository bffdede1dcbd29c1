/*
 * Click listener that forwards a tap to MeFragment.onFeedbackPress, which opens the feedback
 * screen without any login check.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure14 extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder.InnerUnbinder unbinder;
  final MeFragment fragment;

  MeFragmentViewBinderInnerUnbinderClosure14(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
    super();
    this.fragment = fragment;
    this.unbinder = unbinder;
  }

  /**
   * Reached from the base class's onClick, which ignores taps arriving too quickly after one
   * another.
   */
  @Override
  public void doClick(View view) {
    fragment.onFeedbackPress();
  }
}

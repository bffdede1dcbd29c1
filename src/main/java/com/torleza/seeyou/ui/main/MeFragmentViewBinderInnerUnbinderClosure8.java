/*
 * Click listener that forwards a tap to MeFragment.recentRooms, which opens recent rooms through
 * Login.startLoginThen.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure8 extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder.InnerUnbinder unbinder;
  final MeFragment fragment;

  MeFragmentViewBinderInnerUnbinderClosure8(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
    super();
    this.fragment = fragment;
    this.unbinder = unbinder;
  }

  /**
   * The debounce base class stops a double tap from queuing the action twice.
   */
  @Override
  public void doClick(View view) {
    fragment.recentRooms();
  }
}

/*
 * Click listener that forwards a tap to MeFragment.myRoomCollections, which opens the favorite
 * rooms once a user is signed in.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure9 extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder.InnerUnbinder unbinder;
  final MeFragment fragment;

  MeFragmentViewBinderInnerUnbinderClosure9(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
    super();
    this.fragment = fragment;
    this.unbinder = unbinder;
  }

  /**
   * Reached only through the base class's onClick, which drops taps arriving while another is
   * pending.
   */
  @Override
  public void doClick(View view) {
    fragment.myRoomCollections();
  }
}

package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.finance.MyProfitActivity;

/**
 * Opens the profit screen once logged in.
 */
class MeFragmentClosure4 implements Runnable {
  final MeFragment fragment;

  MeFragmentClosure4(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    MyProfitActivity.start(fragment.getHostActivity());
  }
}

package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.finance.MyAccountActivity;

/**
 * Opens the coin account once logged in.
 */
class MeFragmentClosure7 implements Runnable {
  final MeFragment fragment;

  MeFragmentClosure7(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    MyAccountActivity.launch(fragment.getHostActivity());
  }
}

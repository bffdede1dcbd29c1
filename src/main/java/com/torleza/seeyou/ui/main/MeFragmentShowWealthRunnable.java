package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.finance.WealthDialog;

/**
 * Shows the coins sent once logged in.
 */
class MeFragmentClosure5 implements Runnable {
  final MeFragment fragment;

  MeFragmentClosure5(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    WealthDialog.show(fragment.getHostActivity());
  }
}

/*
 * Keeps the fragment only to reach its host activity at run time, then launches the account
 * activity from it.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.finance.MyAccountActivity;

/**
 * Opens the coin account once logged in.
 */
class MeFragmentOpenAccountRunnable implements Runnable {
  final MeFragment fragment;

  MeFragmentOpenAccountRunnable(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    MyAccountActivity.launch(fragment.getHostActivity());
  }
}

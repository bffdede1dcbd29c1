/*
 * Keeps the fragment to reach its host activity when run, and starts the profit activity from that
 * activity.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.finance.MyProfitActivity;

/**
 * Opens the profit screen once logged in.
 */
class MeFragmentOpenProfitRunnable implements Runnable {
  final MeFragment fragment;

  MeFragmentOpenProfitRunnable(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    MyProfitActivity.start(fragment.getHostActivity());
  }
}

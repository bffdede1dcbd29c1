/*
 * Keeps the fragment to reach its host activity when run, then shows the wealth dialog on that
 * activity.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.finance.WealthDialog;

/**
 * Shows the coins sent once logged in.
 */
class MeFragmentShowWealthRunnable implements Runnable {
  final MeFragment fragment;

  MeFragmentShowWealthRunnable(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    WealthDialog.show(fragment.getHostActivity());
  }
}

/*
 * Keeps the fragment to reach its host activity when run, then launches the glamour dialog from
 * that activity.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.finance.GlamourDialog;

/**
 * Shows the glamour received once logged in.
 */
class MeFragmentShowGlamourRunnable implements Runnable {
  final MeFragment fragment;

  MeFragmentShowGlamourRunnable(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    GlamourDialog.launch(fragment.getHostActivity());
  }
}

package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.room.HistoryRoomsActivity;

/**
 * Opens the recently visited rooms once logged in.
 */
class MeFragmentClosure2 implements Runnable {
  final MeFragment fragment;

  MeFragmentClosure2(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    HistoryRoomsActivity.start(fragment.getHostActivity());
  }
}

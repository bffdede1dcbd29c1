package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.room.HistoryRoomsActivity;

/**
 * Opens the recently visited rooms once logged in.
 */
class MeFragmentOpenRecentRoomsRunnable implements Runnable {
  final MeFragment fragment;

  MeFragmentOpenRecentRoomsRunnable(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // Started from the fragment's host activity, as are the other screens here.
    HistoryRoomsActivity.start(fragment.getHostActivity());
  }
}

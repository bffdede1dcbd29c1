package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.room.FavoriteRoomsActivity;

/**
 * Opens the favourite rooms once logged in.
 */
class MeFragmentClosure3 implements Runnable {
  final MeFragment fragment;

  MeFragmentClosure3(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    FavoriteRoomsActivity.start(fragment.getHostActivity());
  }
}

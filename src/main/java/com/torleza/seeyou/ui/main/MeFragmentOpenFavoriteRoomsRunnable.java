/*
 * Keeps the fragment so that, when run, it starts the favourite rooms activity from the fragment's
 * current host activity.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.room.FavoriteRoomsActivity;

/**
 * Opens the favourite rooms once logged in.
 */
class MeFragmentOpenFavoriteRoomsRunnable implements Runnable {
  final MeFragment fragment;

  MeFragmentOpenFavoriteRoomsRunnable(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    FavoriteRoomsActivity.start(fragment.getHostActivity());
  }
}

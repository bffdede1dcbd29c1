package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.database.ResultCall;

/**
 * Favourite room count from the local table, shown in the collection count.
 */
class MeFragmentFavoriteCountListener extends ResultCall<Integer> {
  final MeFragment fragment;

  /**
   * Keeps the fragment so the callback can reach its collection count view.
   */
  MeFragmentFavoriteCountListener(MeFragment fragment) {
    this.fragment = fragment;
    this.resultCallback = new Result<Integer>() {
      @Override
      public void onResult(Integer count) {
        // The count shows as its decimal text, e.g. 7 as "7".
        MeFragmentFavoriteCountListener.this.fragment.mRoomCollectionCount.setText(String.valueOf(count));
      }
    };
  }
}

package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.database.ResultCall;

/**
 * Favourite room count from the local table, shown in the collection count.
 */
class MeFragmentClosure10 extends ResultCall<Integer> {
  final MeFragment fragment;

  MeFragmentClosure10(MeFragment fragment) {
    this.fragment = fragment;
    this.resultCallback = new Result<Integer>() {
      @Override
      public void onResult(Integer count) {
        MeFragmentClosure10.this.fragment.mRoomCollectionCount.setText(String.valueOf(count));
      }
    };
  }
}

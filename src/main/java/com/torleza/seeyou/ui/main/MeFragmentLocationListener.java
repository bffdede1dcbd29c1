package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

/**
 * The user's region, looked up from its code, shown as province and city.
 */
class MeFragmentClosure11 extends ResultCall<Location> {
  final MeFragment fragment;

  MeFragmentClosure11(MeFragment fragment) {
    this.fragment = fragment;
    this.resultCallback = new Result<Location>() {
      @Override
      public void onResult(Location location) {
        MeFragmentClosure11.this.fragment.mTxtLocation.setText(location.format("{province} {city}"));
      }
    };
  }
}

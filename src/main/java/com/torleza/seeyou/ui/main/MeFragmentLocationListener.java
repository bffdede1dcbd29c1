package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

/**
 * The user's region, looked up from its code, shown as province and city.
 */
class MeFragmentLocationListener extends ResultCall<Location> {
  final MeFragment fragment;

  MeFragmentLocationListener(MeFragment fragment) {
    this.fragment = fragment;
    this.resultCallback = new Result<Location>() {
      @Override
      public void onResult(Location location) {
        // Location.format fills both placeholders; the single space separates province from city.
        MeFragmentLocationListener.this.fragment.mTxtLocation.setText(location.format("{province} {city}"));
      }
    };
  }
}

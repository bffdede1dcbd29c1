/*
 * Makes the guest location text visible and writes the returned distance into it with a km suffix,
 * or blanks the text when the distance is empty.
 */
package com.torleza.seeyou.ui.view;

import android.text.TextUtils;
import android.view.View;

import com.torleza.seeyou.model.response.DistanceResponse;
import com.torleza.seeyou.network.http.RequestEx;

import java.util.Locale;

class GuestVideoDistanceSuccess implements RequestEx.Success {
  final GuestVideoDistanceRequest request;

  GuestVideoDistanceSuccess(GuestVideoDistanceRequest request) {
    this.request = request;
  }

  @Override
  public void onSuccess(int requestId, Object response) {
    updateDistance(requestId, (DistanceResponse) response);
  }

  public void updateDistance(int requestId, DistanceResponse distanceResponse) {
    this.request.video.mGuestLocationText.setVisibility(View.VISIBLE);
    // A distance of "3.2" becomes "3.2 km"; a null or empty distance gives an empty string, but
    // the view stays visible either way.
    this.request.video.mGuestLocationText.setText(TextUtils.isEmpty(distanceResponse.distance) ? "" : String.format(Locale.CHINA, "%s km", distanceResponse.distance));
  }
}

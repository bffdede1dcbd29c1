/*
 * GET request that sends the given location's longitude and latitude as parameters;
 * GuestVideoDistanceSuccess handles a successful response and fills the guest location text.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.response.DistanceResponse;
import com.torleza.seeyou.network.request.GET;

class GuestVideoDistanceRequest extends GET<DistanceResponse> {
  final GuestVideo video;

  final Location location;

  GuestVideoDistanceRequest(GuestVideo video, int requestId, Object[] pathArgs, Location location) {
    super(requestId, pathArgs);
    this.video = video;
    this.location = location;
    // With a null location, the request is sent without coordinates.
    if (this.location != null) {
      super.params.put("longitude", this.location.longitude);
      super.params.put("latitude", this.location.latitude);
    }
    super.successCallback = new GuestVideoDistanceSuccess(this);
  }
}

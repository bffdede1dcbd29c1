/*
 * Success handler that writes a debug log naming the status that was sent; it changes no view
 * state.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.Logging;

class GuestVideoLivingStatusSuccess implements RequestEx.Success {
  final GuestVideoLivingStatusRequest request;

  GuestVideoLivingStatusSuccess(GuestVideoLivingStatusRequest request) {
    this.request = request;
  }

  @Override
  public void onSuccess(int requestId, Object response) {
    // Casts the response to ResponseEx; a response of any other type would throw a
    // ClassCastException.
    onStatusSet(requestId, (ResponseEx) response);
  }

  public void onStatusSet(int requestId, ResponseEx responseEx) {
    Logging.d("set living status to " + this.request.status + " successful.");
  }
}

/*
 * Success handler that logs the living type that was sent and leaves all view state untouched.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.Logging;

class GuestVideoLivingTypeSuccess implements RequestEx.Success {
  final GuestVideoLivingTypeRequest request;

  GuestVideoLivingTypeSuccess(GuestVideoLivingTypeRequest request) {
    this.request = request;
  }

  @Override
  public void onSuccess(int requestId, Object response) {
    onLivingTypeSet(requestId, (ResponseEx) response);
  }

  public void onLivingTypeSet(int requestId, ResponseEx responseEx) {
    // Only livingType is logged; the sex value sent with it does not appear in the log.
    Logging.d("set que living type to " + this.request.livingType + " successful.");
  }
}

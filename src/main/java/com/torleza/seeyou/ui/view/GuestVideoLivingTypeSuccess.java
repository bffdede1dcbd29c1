package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.Logging;

/**
 * Logs the living type once the update request succeeds; the response is not read.
 */
class GuestVideo$11$1 implements RequestEx.Success {
  final GuestVideoClosure11 request;

  GuestVideo$11$1(GuestVideoClosure11 request) {
    this.request = request;
  }

  @Override
  public void onSuccess(int requestId, Object response) {
    onLivingTypeSet(requestId, (ResponseEx) response);
  }

  public void onLivingTypeSet(int requestId, ResponseEx responseEx) {
    Logging.d("set que living type to " + this.request.livingType + " successful.");
  }
}

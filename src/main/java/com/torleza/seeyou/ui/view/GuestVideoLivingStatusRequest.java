/*
 * PATCH request that sends type 1, the current room id and the given status;
 * GuestVideoLivingStatusSuccess only logs a successful response.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PATCH;

class GuestVideoLivingStatusRequest extends PATCH<ResponseEx> {
  final GuestVideo video;

  final int status;

  GuestVideoLivingStatusRequest(GuestVideo video, int requestId, Object[] pathArgs, int status) {
    super(requestId, pathArgs);
    this.video = video;
    this.status = status;
    super.params.put("type", 1);
    // video.room must be set before construction, or this line throws.
    super.params.put("room_id", this.video.room.getRoomId());
    super.params.put("status", Integer.valueOf(this.status));
    super.successCallback = new GuestVideoLivingStatusSuccess(this);
  }
}

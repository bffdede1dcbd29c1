/*
 * GET request that asks for the relation to one room user, passing that user's uid as the uids
 * parameter; GuestVideoFansRelationSuccess handles a successful response.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.request.GET;

class GuestVideoFansRelationRequest extends GET<FansRelationResponse> {
  final GuestVideo video;

  final RoomUserInfo roomUserInfo;

  GuestVideoFansRelationRequest(GuestVideo video, int requestId, Object[] pathArgs, RoomUserInfo roomUserInfo) {
    super(requestId, pathArgs);
    this.video = video;
    this.roomUserInfo = roomUserInfo;
    // roomUserInfo must be non-null here, or the constructor throws a NullPointerException.
    super.params.put("uids", String.valueOf(this.roomUserInfo.uid));
    super.successCallback = new GuestVideoFansRelationSuccess(this);
  }
}

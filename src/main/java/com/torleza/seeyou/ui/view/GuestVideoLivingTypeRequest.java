/*
 * PATCH request that sends type 1, the current room id, a sex value and a living type;
 * GuestVideoLivingTypeSuccess only logs a successful response.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PATCH;

class GuestVideoLivingTypeRequest extends PATCH<ResponseEx> {
  final GuestVideo video;

  final int livingType;

  final int sex;

  /**
   * Note the parameter order: sex comes before livingType.
   */
  GuestVideoLivingTypeRequest(GuestVideo video, int requestId, Object[] pathArgs, int sex, int livingType) {
    super(requestId, pathArgs);
    this.video = video;
    this.sex = sex;
    this.livingType = livingType;
    super.params.put("type", 1);
    super.params.put("room_id", this.video.room.getRoomId());
    super.params.put("sex", Integer.valueOf(this.sex));
    super.params.put("living_type", Integer.valueOf(this.livingType));
    super.successCallback = new GuestVideoLivingTypeSuccess(this);
  }
}

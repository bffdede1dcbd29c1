package com.torleza.seeyou.core;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PUT;

class RoomVisitRequest extends PUT<ResponseEx> {
    final RoomEnterFinishStep owner;
    final RoomInfoWrapper infoWrapper;

    /**
     * Sends the room id of the wrapped info as the room_ids parameter; with successCallback null,
     * no response callback is set here.
     */
    RoomVisitRequest(RoomEnterFinishStep owner_, int resId, Object[] args, final RoomInfoWrapper infoWrapper_) {
        super(resId, args);
        owner = owner_;
        infoWrapper = infoWrapper_;

        // The room id is read while the request is built, so infoWrapper and its roomInfo must
        // already be set.
        params.put("room_ids", infoWrapper.roomInfo.roomId);

        successCallback = null;
    }
}

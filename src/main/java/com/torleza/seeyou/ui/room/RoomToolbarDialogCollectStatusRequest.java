/*
 * GET request asking the server whether the current room is a favorite; only a success callback is
 * wired.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.response.RoomCollectResponse;
import com.torleza.seeyou.network.request.GET;

class RoomToolbarDialogCollectStatusRequest extends GET<RoomCollectResponse> {
      final RoomToolbarDialog owner;

      RoomToolbarDialogCollectStatusRequest(RoomToolbarDialog owner, int apiId, Object... args) {
        super(apiId, args);
        this.owner = owner;
        // Same room_ids parameter and api id as the favorite POST; the HTTP method distinguishes
        // query from add.
        params.put("room_ids", Room.requireInstance().getRoomId());
        successCallback = new RoomToolbarDialogCollectStatusSuccess(this);
      }
    }

package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.response.RoomCollectResponse;
import com.torleza.seeyou.network.request.GET;

/**
 * Collect-status query for the current room. It is sent only for authenticated users.
 */
class RoomToolbarDialog$4 extends GET<RoomCollectResponse> {
      final RoomToolbarDialog owner;

      RoomToolbarDialog$4(RoomToolbarDialog owner, int apiId, Object... args) {
        super(apiId, args);
        this.owner = owner;
        // Reads Room.requireInstance(), so it is built only on the in-room path.
        params.put("room_ids", Room.requireInstance().getRoomId());
        successCallback = new RoomToolbarDialog$4$1(this);
      }
    }

package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.POST;

/**
 * Collect request. The room id is sent as the room_ids parameter and is read once, when the
 * request is built.
 */
class RoomToolbarDialog$1$1 extends POST<ResponseEx> {
      final RoomToolbarDialog$1 owner;

      RoomToolbarDialog$1$1(RoomToolbarDialog$1 owner, int apiId, Object... args) {
        super(apiId, args);
        this.owner = owner;
        // Room.requireInstance() is called here, so building this request outside a room is not
        // supported.
        params.put("room_ids", Room.requireInstance().getRoomId());
        successCallback = new RoomToolbarDialog$1$1$1(this);
        failListener = new RoomToolbarDialog$1$1$2(this);
      }
    }

/*
 * POST request that adds the current room to favorites, wiring its own success and failure
 * callbacks in the constructor.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.POST;

class RoomToolbarDialogCollectRequest extends POST<ResponseEx> {
      final RoomToolbarDialogCollectRunnable owner;

      RoomToolbarDialogCollectRequest(RoomToolbarDialogCollectRunnable owner, int apiId, Object... args) {
        super(apiId, args);
        this.owner = owner;
        // The room id goes in the room_ids body parameter, read from the current Room when the
        // request is built.
        params.put("room_ids", Room.requireInstance().getRoomId());
        successCallback = new RoomToolbarDialogCollectSuccess(this);
        failListener = new RoomToolbarDialogCollectFail(this);
      }
    }

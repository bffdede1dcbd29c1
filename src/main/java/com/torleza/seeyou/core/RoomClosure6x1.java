package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.request.PUT;

class RoomClosure6x1 extends PUT<EnterRoomResponse> {

    final RoomClosure6 outer;

    RoomClosure6x1(RoomClosure6 outer, int tasknum, Object... param) {
        super(tasknum, param);
        this.outer = outer;

        // Uses the room tag so a later cancel drops this re-enter request.
        this.tag = "room_tag";
        this.successCallback = new RoomClosure6x1x1(this);
    }
}

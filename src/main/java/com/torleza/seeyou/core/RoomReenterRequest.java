/*
 * Enter PUT for the room already held, tagged room_tag; its success callback refreshes the info
 * and reopens the room screen.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.request.PUT;

class RoomReenterRequest extends PUT<EnterRoomResponse> {

    final RoomEnterPrecheckStep outer;

    RoomReenterRequest(RoomEnterPrecheckStep outer, int tasknum, Object... param) {
        super(tasknum, param);
        this.outer = outer;

        this.tag = "room_tag";
        this.successCallback = new RoomReenterSuccess(this);
    }
}

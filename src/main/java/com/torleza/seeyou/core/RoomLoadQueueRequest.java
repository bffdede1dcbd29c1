/*
 * Queue GET tagged room_tag. It carries the earlier enter reply, so its success callback can store
 * that reply and the queue on Room.instance and pass both to the Return.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.model.response.RoomQueResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.utils.primise.Return;

class RoomLoadQueueRequest extends GET<RoomQueResponse> {

    final RoomLoadQueueStep outer;
    final EnterRoomResponse enterResponse;
    final Return callback;

    RoomLoadQueueRequest(RoomLoadQueueStep outer, int tasknum, Object[] param, EnterRoomResponse enterResponse, Return callback) {
        super(tasknum, param);
        this.outer = outer;
        this.enterResponse = enterResponse;
        this.callback = callback;

        this.tag = "room_tag";
        this.successCallback = new RoomLoadQueueSuccess(this);
    }
}

/*
 * Step after the enter reply: fetches the room's queue by id and forwards the enter reply with it,
 * so the next step receives a RoomInfoWrapper.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

/**
 * 进入房间第二步, 请求获取房间排队信息
 */
final class RoomLoadQueueStep
       implements Task<EnterRoomResponse, RoomInfoWrapper> {

    final long roomId;

    RoomLoadQueueStep(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public void run(EnterRoomResponse enterResponse, Return<RoomInfoWrapper> r) {
        new RoomLoadQueueRequest(this, R.string.up_room_que, new Object[] { roomId },
                enterResponse, r).send();
    }
}

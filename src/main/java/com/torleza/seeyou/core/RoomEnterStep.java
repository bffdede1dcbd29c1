/*
 * Network part of entering: cancels pending room_tag requests, then sends a PUT with the room id;
 * the reply reaches the next step through the Return passed in.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.NetMgr;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

/**
 * 请求进入房间
 */
final class RoomEnterStep
       implements Task<Void, EnterRoomResponse> {

    final long roomId;

    RoomEnterStep(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public void run(Void x, Return<EnterRoomResponse> r) {
        NetMgr.cancel("room_tag");
        new RoomEnterRequest(this, R.string.up_room_enter, new Object[] { roomId },
                r).send();
    }
}

/*
 * Stores a synced queue on Room.instance and runs the optional onSuccess only while still in a
 * room, so a reply that arrives after exit changes nothing.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.RoomQueResponse;
import com.torleza.seeyou.network.http.RequestEx;

class RoomQueueSyncSuccess implements RequestEx.Success<RoomQueResponse> {

    final RoomQueueSyncRequest outer;

    RoomQueueSyncSuccess(RoomQueueSyncRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int tasknum, RoomQueResponse response) {
        if (Room.isInRoom()) {  // 假设成功以前还没有退出房间
            Room.instance.femaleQueueUsers = response.queue.femaleUserInfos;
            Room.instance.maleQueueUsers = response.queue.maleUserInfos;
            if (outer.onSuccess != null) {
                outer.onSuccess.run();
            }
        }
    }
}

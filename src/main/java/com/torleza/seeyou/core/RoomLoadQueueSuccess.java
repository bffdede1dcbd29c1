/*
 * Commits the entered room to Room.instance: room info and uuid from the enter reply, both queues
 * from the queue reply, and vid reset to 0. It then passes the same data on as a RoomInfoWrapper.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.RoomQueResponse;
import com.torleza.seeyou.network.http.RequestEx;

class RoomLoadQueueSuccess implements RequestEx.Success<RoomQueResponse> {

    final RoomLoadQueueRequest outer;

    RoomLoadQueueSuccess(RoomLoadQueueRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int tasknum, RoomQueResponse response) {

        Room.instance.roomInfo = outer.enterResponse.roomInfo;
        Room.instance.femaleQueueUsers = response.queue.femaleUserInfos;
        Room.instance.maleQueueUsers = response.queue.maleUserInfos;
        Room.instance.uuid = outer.enterResponse.uuid;
        Room.instance.vid = 0;

        outer.callback.accept(new RoomInfoWrapper(outer.enterResponse.uuid,
                outer.enterResponse.roomInfo, response.queue));
    }
}

package com.torleza.seeyou.core;

import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.startBroadcastingEvent;

/**
 * 广播出用户开始直播事件.
 */
class RoomClosure10 implements Runnable {

    final Room outer;
    final int flag;
    final RoomUserInfo userInfo;

    RoomClosure10(Room outer, int flag, RoomUserInfo userInfo) {
        this.outer = outer;
        this.flag = flag;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        // Only flag 0 announces a start of broadcasting; any other flag makes this Runnable do
        // nothing.
        if (flag == 0) {
            EventMgr.INSTANCE.post(new startBroadcastingEvent(userInfo));
        }
    }
}

/*
 * Posts a queue-remove event with the user, vid and forced flag. When vid is 0 it also posts a
 * quit-broadcasting event with false. The test is on vid, not on a queue position.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.QueRemoveEvent;
import com.torleza.seeyou.model.event.QuitBroadcastingEvent;

/**
 * 广播出用户离开队列事件.
 */
class RoomQueueRemoveRunnable implements Runnable {

    final Room outer;
    final RoomUserInfo userInfo;
    final long vid;
    final boolean forced;

    RoomQueueRemoveRunnable(Room outer, RoomUserInfo userInfo, long vid, boolean forced) {
        this.outer = outer;
        this.userInfo = userInfo;
        this.vid = vid;
        this.forced = forced;
    }

    @Override
    public void run() {
        EventMgr.INSTANCE.post(new QueRemoveEvent(userInfo, vid, forced));
        if (vid == 0) {
            EventMgr.INSTANCE.post(new QuitBroadcastingEvent(userInfo, false));
        }
    }
}

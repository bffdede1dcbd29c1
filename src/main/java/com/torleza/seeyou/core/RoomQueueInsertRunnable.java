/*
 * Posts the events for a user added to a queue at an index: a queue-insert event every time, plus
 * a start-broadcasting event when the index is 0.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.QueInsertEvent;
import com.torleza.seeyou.model.event.startBroadcastingEvent;

/**
 * 广播出用户开始播放事件.
 */
class RoomQueueInsertRunnable implements Runnable {

    final Room outer;
    final RoomUserInfo userInfo;
    final int index;

    RoomQueueInsertRunnable(Room outer, RoomUserInfo userInfo, int index) {
        this.outer = outer;
        this.userInfo = userInfo;
        this.index = index;
    }

    @Override
    public void run() {
        EventMgr.INSTANCE.post(new QueInsertEvent(userInfo, index));
        if (index == 0) {
            EventMgr.INSTANCE.post(new startBroadcastingEvent(userInfo));
        }
    }
}

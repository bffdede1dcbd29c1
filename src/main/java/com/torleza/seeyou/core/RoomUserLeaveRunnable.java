/*
 * Posts the events for a user leaving: a queue-remove at the given index with forced false, plus a
 * quit-broadcasting event when the index is 0. Unlike a kick, no kicked event follows.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.event.QueRemoveEvent;
import com.torleza.seeyou.model.event.QuitBroadcastingEvent;
import com.torleza.seeyou.model.message.UserLeaveRoomMsg;

/**
 * 广播出用户离开队列事件.
 */
class RoomUserLeaveRunnable implements Runnable {

    final Room outer;
    final UserLeaveRoomMsg leaveMsg;
    final int index;

    RoomUserLeaveRunnable(Room outer, UserLeaveRoomMsg leaveMsg, int index) {
        this.outer = outer;
        this.leaveMsg = leaveMsg;
        this.index = index;
    }

    @Override
    public void run() {
        EventMgr.INSTANCE.post(new QueRemoveEvent(leaveMsg.uinfo, index, false));
        if (index == 0) {
            EventMgr.INSTANCE.post(new QuitBroadcastingEvent(leaveMsg.uinfo, false));
        }
    }
}

/*
 * Posts the events for a user kicked from the room. First comes a queue-remove at the given index
 * with forced false, then a quit-broadcasting event when the index is 0. Last comes a kicked event
 * naming the operator and the user.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.event.QueRemoveEvent;
import com.torleza.seeyou.model.event.QuitBroadcastingEvent;
import com.torleza.seeyou.model.event.UserKickedFromRoomEvent;
import com.torleza.seeyou.model.message.UserKickedMsg;

/**
 * 广播出用户踢出队列事件.
 */
class RoomUserKickedRunnable implements Runnable {

    final Room outer;
    final UserKickedMsg kickMsg;
    final int index;

    RoomUserKickedRunnable(Room outer, UserKickedMsg kickMsg, int index) {
        this.outer = outer;
        this.kickMsg = kickMsg;
        this.index = index;
    }


    @Override
    public void run() {
        EventMgr.INSTANCE.post(new QueRemoveEvent(kickMsg.user, index, false));
        if (index == 0) {
            EventMgr.INSTANCE.post(new QuitBroadcastingEvent(kickMsg.user, false));
        }
        EventMgr.INSTANCE.post(new UserKickedFromRoomEvent(kickMsg.operator, kickMsg.user));
    }
}

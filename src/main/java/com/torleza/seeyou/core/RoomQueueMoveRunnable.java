package com.torleza.seeyou.core;

import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.QueMoveEvent;
import com.torleza.seeyou.model.event.QueRefreshedEvent;
import com.torleza.seeyou.model.event.startBroadcastingEvent;

import java.util.List;

/**
 * 广播出用户开始直播事件.
 */
class RoomQueueMoveRunnable implements Runnable {

    final Room outer;
    final int flag;
    final RoomUserInfo userInfo;
    final int from;

    RoomQueueMoveRunnable(Room outer, int flag, RoomUserInfo userInfo) {
        this.outer = outer;
        this.flag = flag;
        this.userInfo = userInfo;
        // run() comes after the queue is synced again, so the user's old slot is read now.
        List<RoomUserInfo> queue = outer.getQueueUsers(Room.isFemale(userInfo.sex));
        int pos = 0;
        // When no uid matches, from equals the queue size. For example, three users with no match
        // give 3.
        while (pos < queue.size() && queue.get(pos).uid != userInfo.uid) {
            pos++;
        }
        this.from = pos;
    }

    @Override
    public void run() {
        // The refresh event for the affected queue comes before the move event.
        EventMgr.INSTANCE.post(new QueRefreshedEvent(Room.isFemale(userInfo.sex)));
        EventMgr.INSTANCE.post(new QueMoveEvent(userInfo, from, flag));
        // Only flag 0 also announces a start of broadcasting.
        if (flag == 0) {
            EventMgr.INSTANCE.post(new startBroadcastingEvent(userInfo));
        }
    }
}

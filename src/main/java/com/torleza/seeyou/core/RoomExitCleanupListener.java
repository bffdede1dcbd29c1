/*
 * Runs after the exit DELETE and resets local room state: push exit, pending tasks, queue syncs,
 * room info, both queues, vid and the timed callback. It then posts an after-exit event, releases
 * video and calls the Return with null.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.event.AfterExitRoomEvent;
import com.torleza.seeyou.network.PushMgr;
import com.torleza.seeyou.network.http.RequestEx;
import com.zhy.http.okhttp.OkHttpUtils;

class RoomExitCleanupListener implements RequestEx.Function {

    final RoomExitRequest outer;

    RoomExitCleanupListener(RoomExitRequest outer) {
        this.outer = outer;
    }

    @Override
    public void apply(RequestEx rx) {
        // 退出推送
        PushMgr.INSTANCE.exitRoom(Room.requireInstance());
        // Pending tasks are cleared before syncs are cancelled, so a sync's done listener that
        // finds the list empty posts nothing more.
        Room.pendingTasks.clear();

        OkHttpUtils.getInstance().cancelTag(Room.syncTag);
        Room.instance.roomInfo = null;
        Room.instance.femaleQueueUsers.clear();
        Room.instance.maleQueueUsers.clear();
        Room.instance.vid = 0;
        Room.mainHandler.removeCallbacks(Room.instance);

        EventMgr.INSTANCE.post(new AfterExitRoomEvent());
        VideoMgr.INSTANCE.release();

        outer.callback.accept(null);
    }
}

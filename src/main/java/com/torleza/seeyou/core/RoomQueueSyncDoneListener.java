/*
 * After-listener of a queue sync: if still in a room with tasks pending, it posts one runnable on
 * the current thread's looper that pops and runs the next task.
 */
package com.torleza.seeyou.core;

import android.os.Handler;

import com.torleza.seeyou.network.http.RequestEx;

class RoomQueueSyncDoneListener implements RequestEx.Function {

    final RoomQueueSyncRequest outer;

    RoomQueueSyncDoneListener(RoomQueueSyncRequest outer) {
        this.outer = outer;
    }

    @Override
    public void apply(RequestEx rx) {
        if (Room.isInRoom() && !Room.pendingTasks.isEmpty()) {
            new Handler().post(new RoomRunNextPendingRunnable(this));
        }
    }
}

/*
 * Pops the next pending room task and hands it to Room.enqueueOrRun.
 */
package com.torleza.seeyou.core;

class RoomRunNextPendingRunnable implements Runnable {

    final RoomQueueSyncDoneListener outer;

    RoomRunNextPendingRunnable(RoomQueueSyncDoneListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Room.enqueueOrRun(Room.pendingTasks.pop());
    }
}

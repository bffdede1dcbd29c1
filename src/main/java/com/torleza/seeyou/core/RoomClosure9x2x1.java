package com.torleza.seeyou.core;

class RoomClosure9x2x1 implements Runnable {

    final RoomClosure9x2 outer;

    RoomClosure9x2x1(RoomClosure9x2 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Takes the next pending task and either queues it or runs it.
        Room.enqueueOrRun(Room.pendingTasks.pop());
    }
}

package com.torleza.seeyou.core;

import android.os.Handler;

import com.torleza.seeyou.network.http.RequestEx;

class RoomClosure9x2 implements RequestEx.Function {

    final RoomClosure9 outer;

    RoomClosure9x2(RoomClosure9 outer) {
        this.outer = outer;
    }

    @Override
    public void apply(RequestEx rx) {
        // Runs on success or failure, but only pops when still in the room and tasks are waiting.
        if (Room.isInRoom() && !Room.pendingTasks.isEmpty()) {
            new Handler().post(new RoomClosure9x2x1(this));
        }
    }
}

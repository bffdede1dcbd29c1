package com.torleza.seeyou.core;

import com.torleza.seeyou.utils.primise.Return;

class RoomClosure5x1 implements Runnable {

    final RoomClosure5 outer;
    final Return callback;


    RoomClosure5x1(RoomClosure5 outer, Return callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Passes null on once exitRoom has finished.
        callback.accept(null);
    }
}

/*
 * Given to Room.exitRoom; when it runs, it resumes the enter chain by calling the Return with
 * null.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.utils.primise.Return;

class RoomExitBeforeEnterDoneRunnable implements Runnable {

    final RoomExitBeforeEnterStep outer;
    final Return callback;


    RoomExitBeforeEnterDoneRunnable(RoomExitBeforeEnterStep outer, Return callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.accept(null);
    }
}

/*
 * Chain step that calls Room.exitRoom with true and continues only when the done runnable runs.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

/**
 * 退出房间
 */
final class RoomExitBeforeEnterStep
       implements Task<Void, Void> {


    @Override
    public void run(Void x, Return<Void> r) {
        Room.exitRoom(true, new RoomExitBeforeEnterDoneRunnable(this, r));
    }
}

/*
 * Last step of an exit chain: runs onDone unless it is null, and never calls its Return.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

final class RoomExitCallbackStep
       implements Task<Void, Void> {

    final Runnable onDone;

    RoomExitCallbackStep(Runnable onDone) {
        this.onDone = onDone;
    }

    @Override
    public void run(Void x, Return<Void> r) {
        if (onDone != null) {
            onDone.run();
        }
    }
}

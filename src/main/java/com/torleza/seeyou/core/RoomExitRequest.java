package com.torleza.seeyou.core;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.DELETE;
import com.torleza.seeyou.utils.primise.Return;

/**
 * DELETE on the same task number as entering, with the current room id.
 */
class RoomExitRequest extends DELETE<ResponseEx> {

    final RoomExitStep outer;
    final Return callback;

    RoomExitRequest(RoomExitStep outer, int tasknum, Object[] param, Return callback) {
        super(tasknum, param);
        this.outer = outer;
        this.callback = callback;

        // The room tag lets a later room request cancel this exit.
        this.tag = "room_tag";
        // Set as after, not successCallback, so local cleanup runs even when the exit request fails.
        this.after = new RoomExitCleanupListener(this);
    }
}

package com.torleza.seeyou.core;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.DELETE;
import com.torleza.seeyou.utils.primise.Return;

class RoomClosure8x1 extends DELETE<ResponseEx> {

    final RoomClosure8 outer;
    final Return callback;

    RoomClosure8x1(RoomClosure8 outer, int tasknum, Object[] param, Return callback) {
        super(tasknum, param);
        this.outer = outer;
        this.callback = callback;

        this.tag = "room_tag";
        // Set as after, not successCallback, so local cleanup runs even when the exit request fails.
        this.after = new RoomClosure8x1x1(this);
    }
}

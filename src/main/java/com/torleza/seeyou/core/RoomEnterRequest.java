/*
 * Room enter PUT tagged room_tag; its success callback hands the parsed reply to the Return given
 * by RoomEnterStep.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.utils.primise.Return;

class RoomEnterRequest extends PUT<EnterRoomResponse> {

    final RoomEnterStep outer;
    final Return callback;

    RoomEnterRequest(RoomEnterStep outer, int tasknum, Object[] param, Return callback) {
        super(tasknum, param);
        this.outer = outer;
        this.callback = callback;

        tag = "room_tag";
        // Lists codes 0, 24 and 304; the result step handles 24 (kicked) and 304 (password)
        // itself.
        codes = new Integer[] { 0,
                                      24,
                                      304 };
        successCallback = new RoomEnterSuccess(this);
    }
}

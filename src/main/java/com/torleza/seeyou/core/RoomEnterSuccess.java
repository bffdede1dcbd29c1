/*
 * Passes the enter request's successful reply to that request's Return, which resumes the chain;
 * the task number is ignored.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.http.RequestEx;

class RoomEnterSuccess implements RequestEx.Success<EnterRoomResponse> {

    final RoomEnterRequest outer;

    RoomEnterSuccess(RoomEnterRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int tasknum, EnterRoomResponse response) {
        outer.callback.accept(response);
    }
}

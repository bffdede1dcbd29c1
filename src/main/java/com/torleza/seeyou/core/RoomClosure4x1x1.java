package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.http.RequestEx;

class RoomClosure4x1x1 implements RequestEx.Success<EnterRoomResponse> {

    final RoomClosure4x1 outer;

    RoomClosure4x1x1(RoomClosure4x1 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int tasknum, EnterRoomResponse response) {
        // Passes every accepted code on, including 24 and 304, for the next task to handle.
        outer.callback.accept(response);
    }
}

package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.http.RequestEx;

class RoomClosure3x1x1x1 implements RequestEx.Success<EnterRoomResponse> {

    final RoomClosure3x1x1 outer;

    RoomClosure3x1x1x1(RoomClosure3x1x1 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int tasknum, EnterRoomResponse response) {
        // The callback runs before the password dialog is dismissed.
        outer.outer.callback.accept(response);
        outer.dialog.dismiss();
    }
}

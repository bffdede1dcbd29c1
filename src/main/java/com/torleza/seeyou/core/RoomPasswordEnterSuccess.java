package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.http.RequestEx;

class RoomPasswordEnterSuccess implements RequestEx.Success<EnterRoomResponse> {

    final RoomPasswordEnterRequest outer;

    RoomPasswordEnterSuccess(RoomPasswordEnterRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int tasknum, EnterRoomResponse response) {
        // The callback runs before the password dialog is dismissed.
        outer.outer.callback.accept(response);
        // The dialog is dismissed only on success. Otherwise it stays open for another try.
        outer.dialog.dismiss();
    }
}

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
        // The answer goes through the result step, as the first enter's does, so a kicked code
        // shows its tip and stops; the step runs before the password dialog is dismissed.
        outer.outer.outer.run(response, outer.outer.callback);
        outer.dialog.dismiss();
    }
}

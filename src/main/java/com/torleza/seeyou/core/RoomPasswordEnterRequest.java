/*
 * Enter PUT that adds the password as the passwd parameter, tagged room_tag.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.room.EnterRoomDialog;

class RoomPasswordEnterRequest extends PUT<EnterRoomResponse> {

    final RoomPasswordEnterListener outer;
    final String password;
    final EnterRoomDialog dialog;

    RoomPasswordEnterRequest(RoomPasswordEnterListener outer, int tasknum, Object[] param, String password, EnterRoomDialog dialog) {
        super(tasknum, param);
        this.outer = outer;
        this.password = password;
        this.dialog = dialog;

        params.put("passwd", this.password);
        this.tag = "room_tag";
        // Lists only codes 0 and 24, with no 304 as in the first enter; a 24 reply still reaches
        // the result step, which shows the kick toast.
        this.codes = new Integer[] { 0,
                                           24 };
        this.successCallback = new RoomPasswordEnterSuccess(this);
    }
}

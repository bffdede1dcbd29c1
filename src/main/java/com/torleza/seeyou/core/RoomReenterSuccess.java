/*
 * On a re-enter reply, refreshes room info and uuid on Room.instance and leaves the queues and vid
 * as they are. It then starts RoomActivity from the precheck step's activity; no Return is called.
 */
package com.torleza.seeyou.core;

import android.content.Intent;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.ui.room.RoomActivity;

class RoomReenterSuccess implements RequestEx.Success<EnterRoomResponse> {

    final RoomReenterRequest outer;

    RoomReenterSuccess(RoomReenterRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int tasknum, EnterRoomResponse data) {

        Room.instance.roomInfo = data.roomInfo;
        Room.instance.uuid = data.uuid;

        final Intent intent = new Intent(outer.outer.activity, RoomActivity.class);
        outer.outer.activity.startActivity(intent);
    }
}

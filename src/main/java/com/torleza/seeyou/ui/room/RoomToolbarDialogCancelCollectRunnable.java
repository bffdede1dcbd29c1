package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Room;

/**
 * Runs after login succeeds and sends the cancel-collect request.
 */
class RoomToolbarDialog$2 implements Runnable {
    final RoomToolbarDialog owner;

    RoomToolbarDialog$2(RoomToolbarDialog owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      // The room id is passed as a request argument here, unlike the POST, which puts it in
      // params.
      new RoomToolbarDialog$2$1(this, R.string.api_room_favorite_delete, Room.requireInstance().getRoomId()).send();
    }
  }

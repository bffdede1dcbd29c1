package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.R;

/**
 * Runs after login succeeds and sends the collect request.
 */
class RoomToolbarDialog$1 implements Runnable {
    final RoomToolbarDialog owner;

    RoomToolbarDialog$1(RoomToolbarDialog owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      new RoomToolbarDialog$1$1(this, R.string.api_room_favorites).send();
    }
  }

/*
 * Runnable that Login.startLoginThen receives from cancelCollectRoom; its run sends the unfavorite
 * DELETE with the current room id passed as an argument to the api string.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Room;

class RoomToolbarDialogCancelCollectRunnable implements Runnable {
    final RoomToolbarDialog owner;

    RoomToolbarDialogCancelCollectRunnable(RoomToolbarDialog owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      new RoomToolbarDialogCancelCollectRequest(this, R.string.api_room_favorite_delete, Room.requireInstance().getRoomId()).send();
    }
  }

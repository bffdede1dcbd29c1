/*
 * Runnable that Login.startLoginThen receives from collectRoom; its run sends the favorite POST.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.R;

class RoomToolbarDialogCollectRunnable implements Runnable {
    final RoomToolbarDialog owner;

    RoomToolbarDialogCollectRunnable(RoomToolbarDialog owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      new RoomToolbarDialogCollectRequest(this, R.string.api_room_favorites).send();
    }
  }

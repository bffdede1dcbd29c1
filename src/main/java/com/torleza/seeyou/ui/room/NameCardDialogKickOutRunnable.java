/*
 * Runnable that, each time it runs, sends the type-3 PATCH request against the room-manage-user
 * API.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Room;

class NameCardDialogKickOutRunnable implements Runnable {
    final NameCardDialog dialog;
    final String roomId;

    NameCardDialogKickOutRunnable(NameCardDialog dialog, String roomId) {
        this.dialog = dialog;
        this.roomId = roomId;
    }

    @Override
    public void run() {
        // Path parameters go in this order: the current room's id from Room, then the id this
        // runnable was constructed with.
        new NameCardDialogKickOutRequest(this, R.string.api_room_manage_user, Room.requireInstance().getRoomId(), roomId).send();

    }
}

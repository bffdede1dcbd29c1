package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Room;

class NameCardDialogClosure8 implements Runnable {
    final NameCardDialog dialog;
    final String roomId;

    NameCardDialogClosure8(NameCardDialog dialog, String roomId) {
        this.dialog = dialog;
        this.roomId = roomId;
    }

    @Override
    public void run() {
        // Room.requireInstance() is needed here, so this runs only while a room exists; the
        // current room id is sent along with the stored roomId.
        new NameCardDialogClosure8x1(this, R.string.api_room_manage_user, Room.requireInstance().getRoomId(), roomId).send();

    }
}

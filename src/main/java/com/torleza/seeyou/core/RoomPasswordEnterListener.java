/*
 * Password dialog action: cancels room_tag requests and sends the room enter again with the typed
 * password and the dialog. The reply can then go through the result step and close the dialog.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.R;
import com.torleza.seeyou.network.NetMgr;
import com.torleza.seeyou.ui.room.EnterRoomDialog;
import com.torleza.seeyou.utils.primise.Return;

class RoomPasswordEnterListener implements EnterRoomDialog.EnterAction {

    final RoomEnterResultStep outer;
    final Return callback;

    RoomPasswordEnterListener(RoomEnterResultStep outer, Return callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onEnter(String password, EnterRoomDialog dialog) {
        NetMgr.cancel("room_tag");
        new RoomPasswordEnterRequest(this, R.string.up_room_enter, new Object[] { outer.roomId },
                password, dialog).send();
    }
}

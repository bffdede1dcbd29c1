/*
 * Decides whether the enter chain may go on. Entering the room already held sends a new enter for
 * it and reopens the room screen without calling the Return, which ends the chain. A user in any
 * role other than audience gets a confirm dialog whose positive button continues the chain. Every
 * other case continues at once.
 */
package com.torleza.seeyou.core;

import android.support.v4.app.FragmentActivity;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.constant.RoomActor;
import com.torleza.seeyou.network.NetMgr;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;

final class RoomEnterPrecheckStep extends Starter<Void> {

    final long roomId;
    final FragmentActivity activity;

    RoomEnterPrecheckStep(long roomId, FragmentActivity activity) {
        this.roomId = roomId;
        this.activity = activity;
    }

    @Override
    public void start(Return<Void> r) {
        if (Room.isInRoomId(roomId)) {
            // Cancels other room_tag requests before this one is sent, the same order every enter
            // and exit request here follows.
            NetMgr.cancel("room_tag");
            new RoomReenterRequest(this, R.string.up_room_enter, new Object[] { Room.instance.getRoomId() }).send();
        } else if (Room.isInRoom() && Room.instance.getMyRole() != RoomActor.AUDIENCE) {
            String tip = "你当前正在房间"+Room.instance.getRoomInfoCopy().name+"中直播，进入新的房间将会退出直播状态，是否继续？";
            // The cancel button has a null listener, so the Return is never called and the chain
            // stops if the user declines.
            new CommonDialogFragment.Builder(activity)
                    .setMessage(tip)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new RoomQuitBroadcastConfirmClick(this, r))
                    .show();
        } else {
            // Not in a room, or AUDIENCE: goes straight on to the next step.
            r.accept(null);
        }
    }
}

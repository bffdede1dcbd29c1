/*
 * First exit step: when in a room it posts a before-exit event. With sendToServer true it sends
 * the DELETE with the room id, and that request's after-listener cleans up and continues the
 * chain. Outside a room, or with sendToServer false, it continues at once.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.event.BeforeExitRoomEvent;
import com.torleza.seeyou.network.NetMgr;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;

/**
 * 退出房间
 */
final class RoomExitStep
       extends Starter<Void> {

    final boolean sendToServer;

    RoomExitStep(boolean sendToServer) {
        this.sendToServer = sendToServer;
    }

    @Override
    public void start(Return<Void> r) {
        if (Room.isInRoom()) {
            EventMgr.INSTANCE.post(new BeforeExitRoomEvent(sendToServer));
        }
        if (Room.isInRoom() && sendToServer) {
            NetMgr.cancel("room_tag");
            new RoomExitRequest(this, R.string.up_room_enter, new Object[] {Room.instance.getRoomId()}, r).send();
        } else {
            // 不需要给服务器发送退出房间消息
            r.accept(null);
        }
    }
}

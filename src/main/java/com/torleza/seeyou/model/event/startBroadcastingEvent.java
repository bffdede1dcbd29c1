/*
 * Holds one RoomUserInfo, info, assigned from the constructor argument.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class startBroadcastingEvent {

    public RoomUserInfo info;

    public startBroadcastingEvent(RoomUserInfo info) {
        this.info = info;
    }
}

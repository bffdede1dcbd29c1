/*
 * Holds one final RoomUserInfo reference that cannot be reassigned.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class UserEnterRoomEvent {

    public final RoomUserInfo info;

    public UserEnterRoomEvent(RoomUserInfo info) {
        this.info = info;
    }
}

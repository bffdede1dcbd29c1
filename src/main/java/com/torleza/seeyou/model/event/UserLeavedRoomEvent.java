/*
 * Holds one mutable RoomUserInfo reference, user, which is given at construction.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class UserLeavedRoomEvent {

    public RoomUserInfo user;

    public UserLeavedRoomEvent(RoomUserInfo user) {
        this.user = user;
    }
}

/*
 * Carries one final RoomUserInfo reference, which the constructor sets once.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class UserVidChangedEvent {

    public final RoomUserInfo user;

    public UserVidChangedEvent(RoomUserInfo user) {
        this.user = user;
    }
}

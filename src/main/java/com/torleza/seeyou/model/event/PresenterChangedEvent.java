/*
 * Wraps one RoomUserInfo, user, which is stored by reference without copying.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class PresenterChangedEvent {

    public RoomUserInfo user;

    public PresenterChangedEvent(RoomUserInfo user) {
        this.user = user;
    }
}

/*
 * Carries one RoomUserInfo, and readers can inspect its livingStatus field.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class UserLivingStatusChangedEvent {

    public RoomUserInfo user;

    public UserLivingStatusChangedEvent(RoomUserInfo user) {
        this.user = user;
    }
}

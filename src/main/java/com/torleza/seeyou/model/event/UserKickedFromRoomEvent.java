/*
 * Pairs an operator and a user RoomUserInfo like UserBanChatEvent does, but here both fields are
 * final.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class UserKickedFromRoomEvent {

    public final RoomUserInfo operator;
    public final RoomUserInfo user;

    public UserKickedFromRoomEvent(RoomUserInfo operator, RoomUserInfo user) {
        this.operator = operator;
        this.user = user;
    }
}

/*
 * Pairs the operator with the affected user, both RoomUserInfo, stored as passed and given in that
 * order.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class UserBanChatEvent {

    public RoomUserInfo operator;
    public RoomUserInfo user;

    public UserBanChatEvent(RoomUserInfo operator, RoomUserInfo user) {
        this.operator = operator;
        this.user = user;
    }
}

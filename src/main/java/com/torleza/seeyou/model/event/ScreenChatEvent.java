/*
 * Groups the sender RoomUserInfo, the message text and a client context string. The constructor
 * takes from first, which differs from the field order.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class ScreenChatEvent {

    public String msg;
    public String clientContext;
    public RoomUserInfo from;

    public ScreenChatEvent(RoomUserInfo from, String msg, String clientContext) {
        this.from = from;
        this.msg = msg;
        this.clientContext = clientContext;
    }
}

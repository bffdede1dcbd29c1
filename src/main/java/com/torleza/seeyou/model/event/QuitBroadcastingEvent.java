/*
 * Pairs a RoomUserInfo with the isInQueue flag, both stored exactly as the constructor receives
 * them.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class QuitBroadcastingEvent {

    public RoomUserInfo user;
    public boolean isInQueue;

    public QuitBroadcastingEvent(RoomUserInfo user, boolean isInQueue) {
        this.user = user;
        this.isInQueue = isInQueue;
    }
}

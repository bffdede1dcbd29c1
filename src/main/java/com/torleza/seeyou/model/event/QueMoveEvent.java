/*
 * Records a RoomUserInfo together with from and to int positions, all stored exactly as given.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class QueMoveEvent {

    public RoomUserInfo user;
    public int from;
    public int to;

    public QueMoveEvent(RoomUserInfo user, int from, int to) {
        this.user = user;
        this.from = from;
        this.to = to;
    }
}

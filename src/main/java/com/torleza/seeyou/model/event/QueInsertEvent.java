/*
 * Holds a RoomUserInfo and the int index given with it; the index is stored without any range
 * check.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class QueInsertEvent {

    public RoomUserInfo user;
    public int index;

    public QueInsertEvent(RoomUserInfo user, int index) {
        this.user = user;
        this.index = index;
    }
}

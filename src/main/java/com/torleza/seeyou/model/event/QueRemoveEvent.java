/*
 * Holds a RoomUserInfo, a long index where QueInsertEvent uses an int, and the removeByPresenter
 * flag, all stored as passed.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class QueRemoveEvent {

    public RoomUserInfo user;
    public long index;
    public boolean removeByPresenter;

    public QueRemoveEvent(RoomUserInfo user, long index, boolean removeByPresenter) {
        this.user = user;
        this.index = index;
        this.removeByPresenter = removeByPresenter;
    }
}

/*
 * Carries the new lock state of the presenter seat and the RoomUserInfo operator, both stored as
 * passed.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class PresenterSeatLockChangedEvent {

    public boolean isLocked;
    public RoomUserInfo operator;

    public PresenterSeatLockChangedEvent(boolean isLocked, RoomUserInfo operator) {
        this.isLocked = isLocked;
        this.operator = operator;
    }
}

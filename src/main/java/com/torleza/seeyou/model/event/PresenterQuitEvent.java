/*
 * Holds one RoomUserInfo, info, which the constructor assigns by reference.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class PresenterQuitEvent {

    public RoomUserInfo info;

    public PresenterQuitEvent(RoomUserInfo info) {
        this.info = info;
    }
}

/*
 * Holds one PushRoomInfo reference, stored without copying.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.PushRoomInfo;

public class RoomInfoChangedEvent {

    public PushRoomInfo info;

    public RoomInfoChangedEvent(PushRoomInfo info) {
        this.info = info;
    }
}

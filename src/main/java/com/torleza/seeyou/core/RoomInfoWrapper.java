/*
 * Holds the entered room's uuid, info and queue, built once the queue is loaded and passed to the
 * finish step.
 */
package com.torleza.seeyou.core;

import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.model.domain.RoomQueueInfo;

/**
 * 主要是为下个step准备参数
 */
class RoomInfoWrapper {

    final String uuid;
    final RoomInfo roomInfo;
    final RoomQueueInfo queue;

    RoomInfoWrapper(String uuid, RoomInfo roomInfo, RoomQueueInfo queue) {
        this.uuid = uuid;
        this.roomInfo = roomInfo;
        this.queue = queue;
    }
}

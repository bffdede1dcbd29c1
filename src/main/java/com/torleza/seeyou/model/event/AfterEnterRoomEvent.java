/*
 * Marker type with no fields; an instance carries no data beyond its class.
 */
package com.torleza.seeyou.model.event;

public class AfterEnterRoomEvent {

    // 进入房间成功的事件
}

/*
 * Empty marker class with no fields and no behaviour of its own.
 */
package com.torleza.seeyou.model.event;

public class CreateRoomEvent {

    // 创建房间的事件
}

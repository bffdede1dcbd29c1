/*
 * Empty marker class; all instances are alike and interchangeable.
 */
package com.torleza.seeyou.model.event;

public class AfterExitRoomEvent {

    // 退出房间成功的事件
}

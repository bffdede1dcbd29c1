/*
 * Marker class with no fields; the type itself is the whole message.
 */
package com.torleza.seeyou.model.event;

public class ResetAppEvent {

    // 重置应用的事件
}

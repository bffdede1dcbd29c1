/*
 * Marker type with no fields; only the class identity carries information.
 */
package com.torleza.seeyou.model.event;

public class BeforeLogoutEvent {

// 注销前的事件

}

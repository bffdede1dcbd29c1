/*
 * Marker class with no fields; its type alone is the signal.
 */
package com.torleza.seeyou.model.event;

public class UpdateProfitMessageEvent {

// 更新收益信息事件

}

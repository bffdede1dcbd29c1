/*
 * Marker type with no fields, whose meaning lies wholly in its class.
 */
package com.torleza.seeyou.model.event;

public class OpenChatEvent {

    // 打开聊天界面的事件
}

/*
 * Holds one IMMsgNoticeMsg; it has the same shape as ReceiveMessageEvent but is a distinct type.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.message.IMMsgNoticeMsg;

/**
 * 接受到未读消息事件
 */

public class UnreadMessageEvent {

    public IMMsgNoticeMsg msg;

    public UnreadMessageEvent(IMMsgNoticeMsg msg) {
        this.msg = msg;
    }
}

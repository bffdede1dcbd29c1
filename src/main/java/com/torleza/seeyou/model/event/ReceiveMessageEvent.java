/*
 * Wraps one IMMsgNoticeMsg in a public field that holds the object by reference.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.message.IMMsgNoticeMsg;

/**
 * 接收到通知消息事件
 */

public class ReceiveMessageEvent {

    public IMMsgNoticeMsg msg;

    public ReceiveMessageEvent(IMMsgNoticeMsg msg) {
        this.msg = msg;
    }
}

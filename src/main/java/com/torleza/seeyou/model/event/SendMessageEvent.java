/*
 * Wraps one IMMessage in a public field that holds it by reference.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.IMMessage;

/**
 * 发送消息事件
 */

public class SendMessageEvent {

    public IMMessage message;

    public SendMessageEvent(IMMessage message) {
        this.message = message;
    }
}

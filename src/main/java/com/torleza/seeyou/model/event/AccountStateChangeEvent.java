/*
 * Marker class with no fields; only its type carries meaning.
 */
package com.torleza.seeyou.model.event;

public class AccountStateChangeEvent {
    // 账号状态变化事件
}

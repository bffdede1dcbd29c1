/*
 * Empty marker class that carries no data.
 */
package com.torleza.seeyou.model.event;

public class UnAuthRegisterEvent {

    // 注册未通过认证的事件
}

/*
 * Carries one code string, passed straight into its field.
 */
package com.torleza.seeyou.model.event;

public class WechatAuthEvent {

    public String code;

    public WechatAuthEvent(String code) {
        this.code = code;
    }
}

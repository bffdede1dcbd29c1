/*
 * Carries only a tag string, passed unchanged through the constructor.
 */
package com.torleza.seeyou.model.event;

public class KeyboardHiddenEvent {

    public String tag;

    public KeyboardHiddenEvent(String tag) {
        this.tag = tag;
    }

}

/*
 * Empty class whose explicit no-arg constructor does nothing.
 */
package com.torleza.seeyou.model.event;

public class LeavedChannelEvent {

    public LeavedChannelEvent() {
    }
}

/*
 * Pairs a channel string with a long vid; both fields are public and mutable.
 */
package com.torleza.seeyou.model.event;

public class joinedChannelEvent {

    public String channel;
    public long vid;

    public joinedChannelEvent(String channel, long vid) {
        this.channel = channel;
        this.vid = vid;
    }
}

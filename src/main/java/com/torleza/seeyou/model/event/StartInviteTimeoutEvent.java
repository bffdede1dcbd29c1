/*
 * Pairs a user id with a nick string; both fields are public and mutable.
 */
package com.torleza.seeyou.model.event;

public class StartInviteTimeoutEvent {

    public long uid;
    public String nick;

    public StartInviteTimeoutEvent(long uid, String nick) {
        this.uid = uid;
        this.nick = nick;
    }
}

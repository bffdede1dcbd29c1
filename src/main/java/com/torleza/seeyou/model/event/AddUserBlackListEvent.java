/*
 * Carries the uid of one user for a blacklist addition.
 */
package com.torleza.seeyou.model.event;

public class AddUserBlackListEvent {

    public long uid;

    public AddUserBlackListEvent(long uid) {
        this.uid = uid;
    }
}

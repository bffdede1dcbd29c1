/*
 * Carries a user id and the fromThis flag, both taken straight from the constructor.
 */
package com.torleza.seeyou.model.event;

public class UpdateFansEvent {

    public long uid;
    public boolean fromThis; // 是否是从当前Activity发出的

    public UpdateFansEvent(long uid, boolean fromThis) {
        this.uid = uid;
        this.fromThis = fromThis;
    }
}

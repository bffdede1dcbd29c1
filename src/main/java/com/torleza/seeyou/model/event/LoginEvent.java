/*
 * Pairs a user id with a UserInfoResponse. Both fields are final, set once, and the response is
 * stored by reference.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.response.UserInfoResponse;

public class LoginEvent {

    public final long uid;

    public final UserInfoResponse info;

    public LoginEvent(long uid, UserInfoResponse info) {
        this.uid = uid;
        this.info = info;
    }
}

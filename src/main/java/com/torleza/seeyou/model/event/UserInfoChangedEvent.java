/*
 * Wraps a UserInfoResponse, the same type that LoginEvent carries, stored by reference.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.response.UserInfoResponse;

public class UserInfoChangedEvent {

    public UserInfoResponse info;

    public UserInfoChangedEvent(UserInfoResponse info) {
        this.info = info;
    }
}

/*
 * Pairs the presenter with the operator, both RoomUserInfo references kept as passed and given in
 * that argument order.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.RoomUserInfo;

public class PresenterRemovedEvent {

    public RoomUserInfo presenter;
    public RoomUserInfo operator;

    public PresenterRemovedEvent(RoomUserInfo presenter, RoomUserInfo operator) {
        this.presenter = presenter;
        this.operator = operator;
    }
}

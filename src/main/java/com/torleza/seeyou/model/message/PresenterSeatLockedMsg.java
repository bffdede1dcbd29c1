/*
 * Maps JSON for Gson onto a RoomMsgEx subclass that carries only the operator's RoomUserInfo,
 * taken from the "op_uinfo" key.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：主持位 锁麦
 */

public class PresenterSeatLockedMsg extends RoomMsgEx {

    @SerializedName("op_uinfo")
    public RoomUserInfo operator;
}

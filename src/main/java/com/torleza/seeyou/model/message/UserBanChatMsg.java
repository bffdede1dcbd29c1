/*
 * Maps JSON for Gson onto a RoomMsgEx subclass with two RoomUserInfo records: the affected user
 * from "uinfo" and the operator from "op_uinfo".
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：某用户被禁言
 */
public class UserBanChatMsg extends RoomMsgEx {

    @SerializedName("uinfo")
    public RoomUserInfo user;

    @SerializedName("op_uinfo")
    public RoomUserInfo operator;
}

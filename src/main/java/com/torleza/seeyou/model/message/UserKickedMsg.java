/*
 * Maps JSON for Gson with the same fields and keys as UserBanChatMsg: "uinfo" for the user and
 * "op_uinfo" for the operator.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：某用户被踢出直播间
 */
public class UserKickedMsg extends RoomMsgEx {

    @SerializedName("uinfo")
    public RoomUserInfo user;

    @SerializedName("op_uinfo")
    public RoomUserInfo operator;
}

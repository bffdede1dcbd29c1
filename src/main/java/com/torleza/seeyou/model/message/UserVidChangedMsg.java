/*
 * Maps JSON for Gson onto a RoomMsgEx subclass carrying only the user's RoomUserInfo from "uinfo",
 * with no separate level field.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：用户vip等级变化
 */

public class UserVidChangedMsg extends RoomMsgEx {

    @SerializedName("uinfo")
    public RoomUserInfo user;

}

/*
 * Maps JSON for Gson with the same fields and keys as UserEnterRoomMsg: a RoomUserInfo from
 * "uinfo" and an int from "cur_user_count".
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：直播间用户离开直播
 */

public class UserLeaveRoomMsg extends RoomMsgEx {

    @SerializedName("uinfo")
    public RoomUserInfo uinfo;

    @SerializedName("cur_user_count")
    public int count;

}

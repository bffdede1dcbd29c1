/*
 * Maps JSON for Gson onto a RoomMsgEx subclass: the user's RoomUserInfo, plus the int field count
 * filled from the key "cur_user_count".
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：有用户进入直播间
 */

public class UserEnterRoomMsg extends RoomMsgEx {
    @SerializedName("uinfo")
    public RoomUserInfo uinfo;

    @SerializedName("cur_user_count")
    public int count;

}

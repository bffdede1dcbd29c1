package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：有用户排麦
 */

public class UserEnterQueueMsg extends RoomMsgEx {

    /** 排麦用户信息 */
    @SerializedName("uinfo")
    public RoomUserInfo info;

    /** 排麦位置 */
    @SerializedName("pos")
    public int position;

}

package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：被踢下麦
 */

public class PresenterRemovedMsg extends RoomMsgEx {

    /** 被踢的用户 */
    @SerializedName("uinfo")
    public RoomUserInfo uinfo;

    /** 操作者 */
    @SerializedName("op_uinfo")
    public RoomUserInfo operator;
}

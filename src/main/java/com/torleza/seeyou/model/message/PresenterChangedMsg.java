package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：主持交接
 */

public class PresenterChangedMsg extends RoomMsgEx {
    /** 新主持人信息 */
    @SerializedName("uinfo")
    public RoomUserInfo uinfo;
}

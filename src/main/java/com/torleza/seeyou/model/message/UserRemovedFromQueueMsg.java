/*
 * Maps JSON for Gson in the same shape as UserLeaveQueueMsg: a RoomUserInfo from "uinfo" and a
 * long position from "pos".
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：某个用户被移除排麦队列
 */

public class UserRemovedFromQueueMsg extends RoomMsgEx {

    @SerializedName("uinfo")
    public RoomUserInfo info;


    @SerializedName("pos")
    public long pos;

}

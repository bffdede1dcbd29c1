/*
 * Maps JSON for Gson onto a RoomMsgEx subclass with a RoomUserInfo and a queue position.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：某用户离开排麦队列
 */

public class UserLeaveQueueMsg extends RoomMsgEx {

    @SerializedName("uinfo")
    public RoomUserInfo info;


    /**
     * Typed long here, while UserQueuePosChangedMsg and UserEnterQueueMsg read "pos" as int.
     */
    @SerializedName("pos")
    public long pos;
}

/*
 * Maps JSON for Gson onto a RoomMsgEx subclass with a RoomUserInfo and a queue position.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：某用户位置改变
 */
public class UserQueuePosChangedMsg extends RoomMsgEx {

    @SerializedName("uinfo")
    public RoomUserInfo info;


    /**
     * Typed int, whereas UserLeaveQueueMsg and UserRemovedFromQueueMsg read the same "pos" key as
     * long.
     */
    @SerializedName("pos")
    public int pos;

}

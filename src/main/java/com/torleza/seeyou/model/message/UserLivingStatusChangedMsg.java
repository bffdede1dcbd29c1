/*
 * Maps JSON for Gson onto a RoomMsgEx subclass whose only own field is a RoomUserInfo from
 * "uinfo"; it declares no separate status field.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：某个用户的直播状态发生改变
 */

public class UserLivingStatusChangedMsg extends RoomMsgEx {

    @SerializedName("uinfo")
    public RoomUserInfo info;

}

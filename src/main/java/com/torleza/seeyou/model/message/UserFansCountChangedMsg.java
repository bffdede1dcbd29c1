/*
 * Maps JSON for Gson onto a RoomMsgEx subclass that pairs a RoomUserInfo with a fan count.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：某用户的粉丝数变化
 */

public class UserFansCountChangedMsg extends RoomMsgEx {

    /**
     * Declared long, unlike the int counts in the other room messages, so values above
     * Integer.MAX_VALUE still fit.
     */
    @SerializedName("fans_count")
    public long fansCount;

    @SerializedName("from_uinfo")
    public RoomUserInfo fromInfo;
}

/*
 * Maps JSON for Gson onto a RoomMsgEx subclass whose only own field is the RoomUserInfo read from
 * the "uinfo" key.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：主持下麦
 */

public class PresenterQuitMsg extends RoomMsgEx {

    @SerializedName("uinfo")
    public RoomUserInfo user;
}

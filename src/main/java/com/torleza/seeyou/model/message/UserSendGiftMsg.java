/*
 * Maps JSON for Gson onto a RoomMsgEx subclass with a GiftInfo list from "data"; the list is left
 * null, not empty, if the key is missing.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.GiftInfo;
import com.torleza.seeyou.model.domain.RoomMsgEx;

import java.util.List;

/**
 * =====================
 * * description：用户送礼
 */

public class UserSendGiftMsg extends RoomMsgEx {

    @SerializedName("data")
    public List<GiftInfo> data;
}

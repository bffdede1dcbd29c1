/*
 * Maps JSON for Gson onto a RoomMsgEx subclass with a sender RoomUserInfo, two int codes and a
 * context string.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * 表情推送
 * */
public class SmileSendNotifyMsg extends RoomMsgEx {

    @SerializedName("from_uinfo")
    public RoomUserInfo fromUInfo;

    /**
     * Gson matches the exact key spelling "smilie_id", so the annotation must stay as written even
     * if this field is renamed.
     */
    @SerializedName("smilie_id")
    public int smilieID;

    @SerializedName("smilie_type")
    public int smilieType;

    @SerializedName("client_context")
    public String clientContext;
}

/*
 * Maps JSON for Gson onto a RoomMsgEx subclass: the sender's RoomUserInfo plus the chat text as a
 * String.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：用户公屏聊天
 */

public class ScreenChatMsg extends RoomMsgEx {
    @SerializedName("from_uinfo")
    public RoomUserInfo from;

    @SerializedName("msg")
    public String msg;

    /**
     * Raw "client_context" string, kept as received; SmileSendNotifyMsg reads the same key into
     * its own field.
     */
    @SerializedName("client_context")
    public String clientContext;
}

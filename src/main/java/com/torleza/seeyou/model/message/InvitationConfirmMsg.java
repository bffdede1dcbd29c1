/*
 * Maps JSON for Gson onto a RoomMsgEx subclass: two RoomUserInfo records and a target position.
 * InvitationConfirmResultMsg extends it and adds a confirm flag.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * =====================
 * * description：有人同意排麦邀请
 */
public class InvitationConfirmMsg extends RoomMsgEx {

    @SerializedName("invite_uinfo")
    public RoomUserInfo inviter;

    @SerializedName("uinfo")
    public RoomUserInfo user;

    /**
     * Stays 0 when "to_pos" is missing.
     */
    @SerializedName("to_pos")
    public int toPos;

}

package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;

/**
 * =====================
 * * description：用户是否同意排麦邀请
 */
public class InvitationConfirmResultMsg extends InvitationConfirmMsg {

    /**
     * 0 拒绝，1 同意
     * */
    @SerializedName("confirm")
    public int confirm;
}

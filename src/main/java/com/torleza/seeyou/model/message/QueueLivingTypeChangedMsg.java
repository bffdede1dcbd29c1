/*
 * Maps JSON for Gson onto a RoomMsgEx subclass with two int codes, "sex" and "living_type"; each
 * is 0 when its key is missing.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;

/**
 * =====================
 * * description：排麦口直播类型改变
 */
public class QueueLivingTypeChangedMsg extends RoomMsgEx {

    @SerializedName("sex")
    public int sex;

    @SerializedName("living_type")
    public int livingType;
}

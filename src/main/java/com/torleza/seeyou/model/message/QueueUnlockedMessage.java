package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;

/**
 * =====================
 * * description：排麦口被解锁
 */

public class QueueUnlockedMessage extends RoomMsgEx {

    /**
     * 被解锁的性别
     */
    @SerializedName("sex")
    public int sex;

}

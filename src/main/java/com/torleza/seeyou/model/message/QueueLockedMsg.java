package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;

/**
 * =====================
 * * description：排麦口被锁
 */

public class QueueLockedMsg extends RoomMsgEx {

    /**
     * 被锁的性别
     */
    @SerializedName("sex")
    public int sex;

}

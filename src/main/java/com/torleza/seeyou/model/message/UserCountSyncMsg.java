/*
 * Maps JSON for Gson onto a RoomMsgEx subclass holding one int count, which is 0 if "count" is
 * absent.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;

/**
 * =====================
 * * description：直播间人数同步
 */

public class UserCountSyncMsg extends RoomMsgEx {

    @SerializedName("count")
    public int count;
}

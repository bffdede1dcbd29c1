/*
 * Extends PushMsgEx with a room id read from the JSON key room_id.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class RoomMsgEx extends PushMsgEx {

    @SerializedName("room_id")
    public long roomId;

}

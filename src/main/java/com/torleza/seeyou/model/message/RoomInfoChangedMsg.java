/*
 * Maps JSON for Gson onto a RoomMsgEx subclass that wraps one PushRoomInfo object taken from the
 * JSON key "rinfo".
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.PushRoomInfo;
import com.torleza.seeyou.model.domain.RoomMsgEx;

/**
 * 房间信息修改（房间基础信息，没有排麦口）
 * */
public class RoomInfoChangedMsg extends RoomMsgEx {

    @SerializedName("rinfo")
    public PushRoomInfo rinfo;
}

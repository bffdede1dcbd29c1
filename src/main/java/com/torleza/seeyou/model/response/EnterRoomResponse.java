/*
 * Reply with a uuid string, a RoomInfo from "rinfo" and kicked_remain_secs, an int count of
 * seconds that stays 0 when absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;

public class EnterRoomResponse extends ResponseEx {
	@SerializedName("uuid")
	public String uuid;
	@SerializedName("rinfo")
	public RoomInfo roomInfo;
	@SerializedName("kicked_remain_secs")
	public int kickedRemainSecs;
}

/*
 * Reply with one RoomInfo read from "rinfo" into the field info, null if absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;

public class UserRoomResponse extends ResponseEx {

	@SerializedName("rinfo")
	public RoomInfo info;
}

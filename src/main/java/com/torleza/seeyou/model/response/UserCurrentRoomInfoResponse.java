/*
 * Reply with one RoomInfo read from "info", null when the key is absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;

public class UserCurrentRoomInfoResponse extends ResponseEx{
	@SerializedName("info")
	public RoomInfo roomInfo;
}

/*
 * Reply holding the room id from "room_id", which stays 0 if the key is absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class CreateRoomResponse extends ResponseEx{
	
	@SerializedName("room_id")
	public long roomId;
}

/*
 * Reply mapping the "room_infos" array into a list of RoomInfo, held in the field rooms.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;

import java.util.List;

public class RoomRecordListResponse extends ResponseEx {
	@SerializedName("room_infos")
	public List<RoomInfo> rooms;
}

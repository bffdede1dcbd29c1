/*
 * Reply mapping the "room_infos" array into a list of RoomInfo, the same key that
 * RoomRecordListResponse reads.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;

import java.util.List;

public class RoomCollectResponse extends ResponseEx {
	@SerializedName("room_infos")
	public List<RoomInfo> roomInfos;
}

/*
 * One page of room entries, each bundling a room, its users and a distance, plus an int offset for
 * paging.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.model.domain.RoomUserInfo;

import java.util.List;

public class HomeRoomListResponse extends ResponseEx {
	/**
	 * The key is "Infos" with a capital I; Gson matches names case-sensitively, so a lower-case
	 * "infos" key would leave this list null.
	 */
	@SerializedName("Infos")
	public List<RoomInfoWrapper> roomList;
	@SerializedName("offset")
	public int offset;
	
	/**
	 * Pairs one RoomInfo with the RoomUserInfo list under "uinfos" and a float distance.
	 */
	public static class RoomInfoWrapper {
		@SerializedName("rinfo")
		public RoomInfo roomInfo;
		@SerializedName("uinfos")
		public List<RoomUserInfo> userInfos;
		@SerializedName("distance")
		public float distance;
	}
	
	
}

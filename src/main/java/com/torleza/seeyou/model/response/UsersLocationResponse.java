/*
 * Reply mapping "distance_infos" into LocationInfo entries, each a long uid with a distance.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class UsersLocationResponse extends ResponseEx {
	@SerializedName("distance_infos")
	public List<LocationInfo> infos;
	
	public static class LocationInfo {
		@SerializedName("uid")
		public long uid;
		/**
		 * A double here, whereas HomeRoomListResponse uses a float and DistanceResponse a String.
		 */
		@SerializedName("distance")
		public double distance;
	}
}

/*
 * One page of RoomUserInfo entries from the lower-case "infos" key, plus an int offset for paging.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

import java.util.List;

public class RoomUserListResponse extends ResponseEx {
	@SerializedName("infos")
	public List<RoomUserInfo> userList;
	@SerializedName("offset")
	public int offset;
}

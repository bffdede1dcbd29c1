/*
 * Gson-mapped reply carrying one RoomUserInfo, read from the "uinfo" key into the field info.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;

public class BecomePresenterResponse extends ResponseEx {
	@SerializedName("uinfo")
	public RoomUserInfo info;
	
}

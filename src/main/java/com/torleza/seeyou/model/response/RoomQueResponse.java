/*
 * Reply with one RoomQueueInfo read from "info" into the field queue.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomQueueInfo;

public class RoomQueResponse extends ResponseEx {
	@SerializedName("info")
	public RoomQueueInfo queue;
}

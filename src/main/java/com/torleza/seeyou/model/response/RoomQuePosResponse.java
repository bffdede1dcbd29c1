/*
 * Reply with one long position read from the "pos" key.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class RoomQuePosResponse extends ResponseEx {
	@SerializedName("pos")
	public long position;
	
}

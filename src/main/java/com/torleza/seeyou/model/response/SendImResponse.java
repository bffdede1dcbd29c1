/*
 * Reply with a seqnum kept as a String and a long timestamp, which default to null and 0.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class SendImResponse extends ResponseEx {
	@SerializedName("seqnum")
	public String seqnum;
	@SerializedName("timestamp")
	public long timestamp;
}

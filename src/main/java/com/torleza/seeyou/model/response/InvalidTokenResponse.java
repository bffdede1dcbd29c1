/*
 * Reply with an int reason code, a long login_timestamp and an int login_source, each 0 when
 * missing.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class InvalidTokenResponse extends ResponseEx {
	@SerializedName("reason")
	public int reason;
	@SerializedName("login_timestamp")
	public long timestamp;
	@SerializedName("login_source")
	public int source;
}

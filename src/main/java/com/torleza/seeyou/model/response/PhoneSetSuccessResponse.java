/*
 * Reply with a long uid and a String token, which default to 0 and null.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class PhoneSetSuccessResponse extends ResponseEx {
	@SerializedName("uid")
	public long uid;
	@SerializedName("token")
	public String token;
}

/*
 * Login-style reply with the uid, the token and its lifetime, plus the int values
 * need_bind_username, is_old and freeze_remain_secs.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class PhoneOrUserResponse extends ResponseEx {
	@SerializedName("need_bind_username")
	public int needBindUsername;
	@SerializedName("uid")
	public long uid;
	@SerializedName("token")
	public String token;
	@SerializedName("token_expire_secs")
	public int tokenExpireSecs;
	@SerializedName("is_old")
	public int isOld;
	/**
	 * Read as an int here, whereas LoginResponse keeps the same key as a String.
	 */
	@SerializedName("freeze_remain_secs")
	public int freezeRemainSecs;
}

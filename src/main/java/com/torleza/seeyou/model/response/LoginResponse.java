/*
 * Login reply holding the uid, the token, its lifetime in seconds and int flags from the server.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class LoginResponse extends ResponseEx {
	@SerializedName("uid")
	public long uid;
	@SerializedName("token")
	public String token;
	@SerializedName("token_expire_secs")
	public int tokenExpireSecs;
	@SerializedName("need_bind_username")
	public int needBindUserName;
	// 0 表示新用户，1表示老用户
	@SerializedName("is_old")
	public int isOld;
	/**
	 * 用户账号冻结剩余时间 (单位秒值, 为0表示没有被冻结)
	 */
	@SerializedName("freeze_remain_secs")
	public String freezeRemain;
}

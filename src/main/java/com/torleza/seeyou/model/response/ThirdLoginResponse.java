/*
 * Reply to a third-party login with the uid, the token and its lifetime, int flags, and a nested
 * ThirdUserInfoBean from "third_user_info".
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.ThirdUserInfoBean;

public class ThirdLoginResponse extends ResponseEx {
	@SerializedName("uid")
	public long uid;
	@SerializedName("token")
	public String token;
	@SerializedName("token_expire_secs")
	public int tokenExpireSecs;
	@SerializedName("need_bind_username")
	public int needBindUsername;
	/**
	 * The JSON key is "is_first" though the field is spelled isFist, and callers must use isFist.
	 */
	@SerializedName("is_first")
	public int isFist;
	@SerializedName("freeze_remain_secs")
	public int freezeRemainSecs;
	@SerializedName("third_user_info")
	public ThirdUserInfoBean thirdUserInfo;
}

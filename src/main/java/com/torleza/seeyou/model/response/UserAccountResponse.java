/*
 * Reply with a phone number, three nickname strings, a long bind_phone_timestamp and an int
 * has_login_passwd value.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class UserAccountResponse  extends ResponseEx{
	
	@SerializedName("phone_num")
	public String phoneNum;
	@SerializedName("weibo_nick")
	public String weiboNick;
	@SerializedName("weixin_nick")
	public String weixinNick;
	@SerializedName("qq_nick")
	public String qqNick;
	@SerializedName("bind_phone_timestamp")
	public long timestamp;
	/**
	 * An int rather than a boolean; Gson leaves it at 0 when the key is missing.
	 */
	@SerializedName("has_login_passwd")
	public int hasLoginPassword;
	
	
	
}

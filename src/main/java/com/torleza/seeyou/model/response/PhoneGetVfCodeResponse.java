/*
 * Reply with a verify code string and two int fields, next_req_interval and remain_time, whose
 * Java names keep the JSON spelling.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class PhoneGetVfCodeResponse extends ResponseEx {
	@SerializedName("verify_code")
	public String verifyCode;
	@SerializedName("next_req_interval")
	public int next_req_interval;
	@SerializedName("remain_time")
	public int remain_time;
}

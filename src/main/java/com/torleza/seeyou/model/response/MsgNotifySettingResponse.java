/*
 * Reply carrying one UserImSettingInfo read from the "info" key, null when that key is absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.UserImSettingInfo;

public class MsgNotifySettingResponse extends ResponseEx {

	@SerializedName("info")
	public UserImSettingInfo info;
	
}

/*
 * Reply whose "blacklist" array is deserialized into a list of IMUserInfo, null when the key is
 * absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.IMUserInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class BlackListResponse extends ResponseEx{
	@SerializedName("blacklist")
	public List<IMUserInfo> blackList;
}

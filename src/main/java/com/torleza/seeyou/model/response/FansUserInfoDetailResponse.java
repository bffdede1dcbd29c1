/*
 * One page of FansUserInfo entries from "data" plus next_offset, the int paging position from the
 * server, 0 when absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.FansUserInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class FansUserInfoDetailResponse extends ResponseEx{
	@SerializedName("data")
	public List<FansUserInfo> data;
	@SerializedName("next_offset")
	public int nextOffset;
}

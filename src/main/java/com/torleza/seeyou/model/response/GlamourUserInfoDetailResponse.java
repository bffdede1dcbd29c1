/*
 * One page of GlamourUserInfo entries from "data" plus next_offset, the int paging position from
 * the server, 0 when absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.GlamourUserInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class GlamourUserInfoDetailResponse extends ResponseEx{
	@SerializedName("data")
	public List<GlamourUserInfo> data;
	@SerializedName("next_offset")
	public int nextOffset;
}

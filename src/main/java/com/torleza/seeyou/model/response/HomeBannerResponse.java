/*
 * Reply with a list of BannerInfo entries from "data" and a long interval that defaults to 0 when
 * absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.BannerInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class HomeBannerResponse extends ResponseEx {
	@SerializedName("data")
	public List<BannerInfo> data;
	@SerializedName("interval")
	public long interval;
}

/*
 * Reply whose "data" array is mapped into a list of RechargeProductInfo entries, null if absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RechargeProductInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class RechargeProductResponse extends ResponseEx {
	@SerializedName("data")
	public List<RechargeProductInfo> data;
}

/*
 * Reply with three long totals from "today", "this_month" and "all", laid out like
 * GlamourResponse.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class WealthResponse extends ResponseEx {

	@SerializedName("today")
	public long today;
	
	@SerializedName("this_month")
	public long thisMonth;
	
	@SerializedName("all")
	public long all;

}

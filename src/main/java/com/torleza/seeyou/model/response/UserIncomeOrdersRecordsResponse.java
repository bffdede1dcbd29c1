/*
 * One page of IncomeOrder entries from "data", with "next_offset" read into the field named
 * offset.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.IncomeOrder;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class UserIncomeOrdersRecordsResponse extends ResponseEx {
	
	@SerializedName("data")
	public List<IncomeOrder> data;
	
	@SerializedName("next_offset")
	public int offset;

}

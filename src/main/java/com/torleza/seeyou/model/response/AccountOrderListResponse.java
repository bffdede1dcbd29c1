/*
 * One page of AccountOrder records from the "data" array, with next_offset holding the int paging
 * position the server returned.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.AccountOrder;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class AccountOrderListResponse extends ResponseEx {
	@SerializedName("data")
	public List<AccountOrder> data;
	@SerializedName("next_offset")
	public int nextOffset;

}

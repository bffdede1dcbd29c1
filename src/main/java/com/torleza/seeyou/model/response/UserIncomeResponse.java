/*
 * Reply with five CurrencyInfo amounts: all, this month, last month, today and can_cash, each an
 * object that is null if its key is missing.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.CurrencyInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

public class UserIncomeResponse extends ResponseEx {
	
	@SerializedName("all")
	public CurrencyInfo all;
	@SerializedName("this_month")
	public CurrencyInfo thisMonth;
	@SerializedName("last_month")
	public CurrencyInfo lastMonth;
	@SerializedName("today")
	public CurrencyInfo today;
	@SerializedName("can_cash")
	public CurrencyInfo canCash;

}

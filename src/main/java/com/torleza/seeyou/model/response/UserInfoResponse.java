/*
 * Reply combining a UserBaseInfo, two CurrencyInfo amounts for golden_coins and income, and two
 * long totals for wealth and glamour_value.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.CurrencyInfo;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.UserBaseInfo;

public class UserInfoResponse extends ResponseEx {
	@SerializedName("user_base_info")
	public UserBaseInfo userBaseInfo;
	@SerializedName("golden_coins")
	public CurrencyInfo goldenCoins;
	@SerializedName("income")
	public CurrencyInfo income;
	@SerializedName("wealth")
	public long wealth;
	/**
	 * The JSON key is glamour_value while the field is named glamour.
	 */
	@SerializedName("glamour_value")
	public long glamour;
}

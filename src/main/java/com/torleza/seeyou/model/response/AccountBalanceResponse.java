/*
 * Gson-mapped reply whose "data" array becomes a list of CurrencyInfo entries, null when the key
 * is absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.CurrencyInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class AccountBalanceResponse extends ResponseEx {
	@SerializedName("data")
	public List<CurrencyInfo> data;
}

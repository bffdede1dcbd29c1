/*
 * Reply pairing the list under "cash_accounts" with a single CurrencyInfo amount under "can_cash";
 * either stays null if its key is missing.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.CashAccount;
import com.torleza.seeyou.model.domain.CurrencyInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class CashAccountResponse extends ResponseEx {
	@SerializedName("cash_accounts")
	public List<CashAccount> accounts;
	@SerializedName("can_cash")
	public CurrencyInfo canCash;
}

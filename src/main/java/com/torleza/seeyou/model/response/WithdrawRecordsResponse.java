/*
 * Gson fills this from a server answer: code and msg come through ResponseEx, the orders from
 * "data", the offset from "next_offset".
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.CashOrder;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

/**
 * One page of the user's withdrawal orders.
 */
public class WithdrawRecordsResponse extends ResponseEx {

	@SerializedName("data")
	public List<CashOrder> data;

	@SerializedName("next_offset")
	public int offset;

}

/*
 * Gson-mapped detail of one account record, holding gift, counterpart and recharge fields, with a
 * static helper that turns a recharge source code into a display label.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.CurrencyInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

public class AccountOrderDetailResponse extends ResponseEx {
	@SerializedName("type")
	public int typeValue;
	@SerializedName("in_or_exp")
	public int inOrExp;
	@SerializedName("to_uid")
	public long toUid;
	@SerializedName("to_user_name")
	public String toUserName;
	@SerializedName("gift_id")
	public int giftId;
	@SerializedName("gift_count")
	public int giftCount;
	@SerializedName("gift_icon")
	public String giftIcon;
	@SerializedName("gift_name")
	public String giftName;
	@SerializedName("recharge_amount")
	public CurrencyInfo rechargeAmount;
	/**
	 * Code passed to getRechargePlatform; it stays 0 when the key is missing, and 0 maps to an
	 * empty label.
	 */
	@SerializedName("recharge_from")
	public int rechargeFrom;
	
	/**
	 * Codes 1 and 2 kept as constants; nothing in this class reads them.
	 */
	public static final int TRAN_TYPE_EXPENDS = 1;
	public static final int TRAN_TYPE_INCOME = 2;
	
	/**
	 * Returns a fixed label for codes 1 and 2 and "" for any other value, so 2 yields the second
	 * label and 0 yields "".
	 */
	public static String getRechargePlatform(int rechargeFrom){
		String platform = "";
		switch(rechargeFrom){
		case 1:
			platform = "微信";
			break;
		case 2:
			platform = "支付宝";
			break;
		}
		return platform;
	}
}

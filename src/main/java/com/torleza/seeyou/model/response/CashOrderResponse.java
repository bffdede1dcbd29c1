/*
 * Reply carrying three string fields, a verify code, a server order id and a phone number, each
 * null when the server omits its key.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class CashOrderResponse extends ResponseEx {
	@SerializedName("verify_code")
	public String verifyCode;
	@SerializedName("server_order_id")
	public String serverOrderId;
	@SerializedName("phone_num")
	public String phoneNum;
	
}

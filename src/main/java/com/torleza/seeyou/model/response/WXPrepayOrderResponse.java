/*
 * Reply with eight string fields: app, partner and prepay ids, a nonce, a timestamp, a package
 * value, a server order id and a sign.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class WXPrepayOrderResponse extends ResponseEx {
	@SerializedName("appid")
	public String appId;
	@SerializedName("partnerid")
	public String partnerId;
	@SerializedName("prepayid")
	public String prepayId;
	@SerializedName("noncestr")
	public String noncestr;
	/**
	 * Kept as a String, unlike the long timestamps in the other replies.
	 */
	@SerializedName("timestamp")
	public String timestamp;
	/**
	 * Named packageValue because package is a reserved word in Java.
	 */
	@SerializedName("package")
	public String packageValue;
	@SerializedName("server_order_id")
	public String serverOrderId;
	@SerializedName("sign")
	public String sign;
}

/*
 * Reply with a single int status code from "order_status", 0 if absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class OrderStatusResponse extends ResponseEx {
	@SerializedName("order_status")
	public int orderStatus;
	
}

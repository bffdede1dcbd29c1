/*
 * Reply whose "data" array is mapped to Gift entries, each holding an int id, name and icon
 * strings, and a price.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.CurrencyInfo;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

/**
 * 获取礼物列表
 */
public class GiftListResponse extends ResponseEx{

	@SerializedName("data")
	public List<Gift> data;
	
	/**
	 * The price is a CurrencyInfo object rather than a plain number, so it is read through that
	 * type's fields.
	 */
	public static class Gift {
		// 礼物id
		@SerializedName("gift_id")
		public int id;
		// 礼物名称
		@SerializedName("gift_name")
		public String name;
		// 礼物图标url
		@SerializedName("gift_icon")
		public String icon;
		// 礼物金币价格
		@SerializedName("gift_price")
		public CurrencyInfo price;
		
	}
}

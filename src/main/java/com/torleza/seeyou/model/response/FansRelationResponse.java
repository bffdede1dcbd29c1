/*
 * Reply listing, for each uid, an int relation code from "relation_with_inquirer"; the constants
 * define codes 1 and 2 under the names _FANS and _PASSERS.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class FansRelationResponse extends ResponseEx {

	@SerializedName("data")
	public List<FansRelation> data;
	
	public static class FansRelation {
		@SerializedName("uid")
		public long uid;
		/**
		 * Gson leaves 0 when the key is absent, which matches neither constant.
		 */
		@SerializedName("relation_with_inquirer")
		public int relation;
	}
	
	public static final int _FANS = 1;
	public static final int _PASSERS = 2;
}

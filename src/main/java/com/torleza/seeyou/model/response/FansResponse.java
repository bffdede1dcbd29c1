/*
 * Reply whose "data" array holds type and count pairs; the two constants name type codes 1 and 2.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class FansResponse extends ResponseEx {
	@SerializedName("data")
	public List<Wrapper> data;
	
	public static class Wrapper {
		/**
		 * Compare with _DATA_TYPE_FANS or _DATA_TYPE_FOLLOWING to pick the matching count; any
		 * other value matches neither.
		 */
		@SerializedName("type")
		public int type;
		@SerializedName("count")
		public int count;
	}
	
	public static final int _DATA_TYPE_FANS = 1;
	public static final int _DATA_TYPE_FOLLOWING = 2;
}

/*
 * Reply carrying the "distance" value as a String rather than a number, null if absent.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.ResponseEx;

public class DistanceResponse extends ResponseEx {
	@SerializedName("distance")
	public String distance;
}

/*
 * Reply whose "count_infos" array is mapped into a list of IMSession entries, held in the field
 * sessions.
 */
package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.IMSession;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

public class IMSessionResponse extends ResponseEx{
	@SerializedName("count_infos")
	public List<IMSession> sessions;
}

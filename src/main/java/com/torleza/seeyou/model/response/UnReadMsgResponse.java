package com.torleza.seeyou.model.response;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.IMMessage;
import com.torleza.seeyou.model.domain.ResponseEx;

import java.util.List;

/**
 * The JSON key "im_msgs" is mapped to the field data.
 */
public class UnReadMsgResponse extends ResponseEx{
	@SerializedName("im_msgs")
	public List<IMMessage> data;
}

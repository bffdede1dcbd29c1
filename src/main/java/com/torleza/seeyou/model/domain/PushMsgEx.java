/*
 * Push message extension: a category string, and a sub-type code read from the type key.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class PushMsgEx {
    /**
     * 使用了一次推送消息后的消息类型
     */
    @SerializedName("category")
    public String category;
    //消息子类型
    @SerializedName("type")
    public int code;

}

/*
 * Gson-mapped IM message: the sequence number as a string, type and status codes, text content,
 * sender info, and the send time as a long.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class IMMessage {

    //序列号
    @SerializedName("seqnum")
    public String sequenceNum;

    //消息类型
    @SerializedName("type")
    public int type;

    //消息状态
    @SerializedName("status")
    public int status;

    //消息内容
    @SerializedName("content")
    public String content;

    //消息的发送者
    @SerializedName("from_uinfo")
    public IMUserInfo target;

    //发送时间
    @SerializedName("date")
    public long date;


}

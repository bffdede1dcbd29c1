/*
 * IM conversation summary: the peer, a count and the last message.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class IMSession {

    @SerializedName("from_uinfo")
    public IMUserInfo target;

    @SerializedName("count")
    public int count;

    @SerializedName("last_immsg")
    public IMMessage lastMsg;

}

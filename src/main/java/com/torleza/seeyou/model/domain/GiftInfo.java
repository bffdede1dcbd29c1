/*
 * Gift event: the gift id, the running group total, the server and client group ids, and the
 * sender and receiver. The second constructor makes a clone.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class GiftInfo {

    @SerializedName("gift_id")
    public long giftId;

    @SerializedName("all_group_gift_count")
    public long total;

    //服务器生成的群组ID, 用于显示combox
    @SerializedName("server_group_id")
    public String serverGroupId;

    //客户端提供的群组ID，用于客户端的连击，客户端连击的群组ID
    @SerializedName("client_group_id")
    public String clientGroupId;

    @SerializedName("send_uinfo")
    public RoomUserInfo sender;

    @SerializedName("to_uinfo")
    public RoomUserInfo receiver;


    public GiftInfo() {

    }

    //克隆一份
    public GiftInfo(GiftInfo giftInfo) {
        // Sender and receiver go through RoomUserInfo's copy constructor, so the clone holds new
        // user objects instead of the source's. The strings are shared, which is harmless because
        // strings are immutable.
        this.sender = new RoomUserInfo(giftInfo.sender);
        this.receiver = new RoomUserInfo(giftInfo.receiver);
        this.giftId = giftInfo.giftId;
        this.total = giftInfo.total;
        this.serverGroupId = giftInfo.serverGroupId;
        this.clientGroupId = giftInfo.clientGroupId;
    }
}

/*
 * Gson-mapped gift income record: who sent which gift and how many, to whom, in which room, the
 * resulting income, and a timestamp.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class IncomeOrder {

    @SerializedName("order_id")
    public String orderID;

    @SerializedName("send_uid")
    public long sendUID;

    @SerializedName("send_user_name")
    public String sendUserName;

    /**
     * giftId and giftCount are int here, while GiftInfo stores giftId as a long, so widen before
     * comparing.
     */
    @SerializedName("gift_id")
    public int giftId;

    @SerializedName("gift_count")
    public int giftCount;

    @SerializedName("gift_name")
    public String giftName;

    @SerializedName("gift_icon")
    public String giftIcon;

    @SerializedName("to_user_name")
    public String toUserName;

    @SerializedName("to_uid")
    public long toUID;

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("room_name")
    public String roomName;

    @SerializedName("income")
    public CurrencyInfo income;

    @SerializedName("timestamp")
    public long timeStamp;

}

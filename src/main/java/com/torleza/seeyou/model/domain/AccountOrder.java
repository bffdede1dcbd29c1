/*
 * Gson-mapped account order holding its amount and the account balance after the order.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class AccountOrder {

    /**
     * These are the values of typeValue. timeStampSeconds is an int count of seconds.
     */
    public static final int ORDER_TYPE_GIFT = 1;
    public static final int ORDER_TYPE_RECHARGE = 2;

    @SerializedName("timestamp")
    public int timeStampSeconds;

    @SerializedName("uid")
    public long uid;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("type")
    public int typeValue;

    //不同的订单会不一样
    @SerializedName("amount")
    public CurrencyInfo amount;

    //订单之后的账户余额
    @SerializedName("balance")
    public CurrencyInfo balance;

}

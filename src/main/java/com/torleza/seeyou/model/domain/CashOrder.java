/*
 * Gson-mapped cash-out order. Its status and type codes are turned into display labels through the
 * static lookup maps.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CashOrder {

    /**
     * Gson skips static fields, so these maps are never serialized. Status keys are 1–4 and type
     * keys are 1–2; any other code makes get() return null.
     */
    public static final transient HashMap<Integer, String> STATUS_MAP = new HashMap<>();
    public static final transient HashMap<Integer, String> TYPE_MAP = new HashMap<>();
    static {
        STATUS_MAP.put(1, "审核中");
        STATUS_MAP.put(2, "打款中");
        STATUS_MAP.put(3, "已完成");
        STATUS_MAP.put(4, "提现失败");

        TYPE_MAP.put(1, "微信");
        TYPE_MAP.put(2, "支付宝");
    }


    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("amount")
    public CurrencyInfo amount;

    @SerializedName("status")
    public int status;

    @SerializedName("type")
    public int type;

    @SerializedName("account_name")
    public String accountName;

    @SerializedName("order_id")
    public String orderId;
}

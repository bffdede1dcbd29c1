/*
 * Recharge product for purchase: the currency credited, the bonus currency, the original and
 * discounted prices as CurrencyInfo, a discount label and a short description.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class RechargeProductInfo {

    // 产品ID
    @SerializedName("product_id")
    public long productId;

    @SerializedName("product_name")
    public String productName;

    //首字，例如9.5折
    @SerializedName("discount")
    public String discount;

    //充值产品的货币
    @SerializedName("recharge_currency_info")
    public CurrencyInfo rechargeCurrency;

    //赠送的货币
    @SerializedName("give_currency_info")
    public CurrencyInfo giveCurrency;

    //产品的原始现价
    @SerializedName("original_price_currency_info")
    public CurrencyInfo originPrice;

    //优惠的之后的价格
    @SerializedName("current_price_currency_info")
    public CurrencyInfo curPrice;

    //产品的描述，作为优惠的简短描述
    @SerializedName("description")
    public String desc;

}

/*
 * An amount stored as a long, paired with an integer currency code.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class CurrencyInfo {

    @SerializedName("currency")
    public int currency;

    @SerializedName("amount")
    public long amount;

}

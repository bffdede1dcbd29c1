/*
 * Gson-mapped cash-out account: its type, the account name, the holder's name and the holder's ID
 * card number.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class CashAccount {

    @SerializedName("type")
    public int type;

    @SerializedName("user_name")
    public String userName;

    @SerializedName("account_name")
    public String name;

    @SerializedName("user_id_card")
    public String userIDCard;



}

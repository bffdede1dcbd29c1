/*
 * Gson-mapped entry in a fans list. It holds the user's uid, name, avatar and gender, their wealth
 * and glamour totals, and the relation code toward the user who made the query.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class FansUserInfo {

    //和询问的人的关系
    @SerializedName("relation_with_inquirer")
    public int relation;

    //用户的名字
    @SerializedName("user_name")
    public String userName;

    //用户的性别
    @SerializedName("gender")
    public int gender;

    //用户的头像
    @SerializedName("header_url")
    public String headerURL;

    //用户的财富值
    @SerializedName("wealth")
    public long wealth;

    //用户的魅力值
    @SerializedName("glamour_value")
    public long glamour;

    //用户的UID
    @SerializedName("uid")
    public long uid;
}

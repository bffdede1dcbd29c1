/*
 * Gson-mapped glamour ranking entry: uid, name, avatar, glamour score as a long, and relation to
 * the viewing user.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class GlamourUserInfo {

    //用户的UID
    @SerializedName("uid")
    public long uid;

    //和观察者的关系
    @SerializedName("relation_with_inquirer")
    public int relation;

    //用户的名字
    @SerializedName("user_name")
    public String userName;

    //用户的头像地址
    @SerializedName("header_url")
    public String headerURL;

    //魅力值
    @SerializedName("score")
    public long score;

}

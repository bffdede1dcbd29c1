package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 和第三方登录相关用户信息的JavaBean
 */

public class ThirdUserInfoBean {
    /* 第三方用户名 */
    @SerializedName("user_name")
    public String userName;
    /* 用户性别 */
    @SerializedName("gender")
    public int gender;
    /* 用户头像 */
    @SerializedName("header_url")
    public String headerUrl;
}

/*
 * Basic user profile mapped by Gson, with each field bound to the JSON key in its annotation.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class UserBaseInfo {

    @SerializedName("header_url")
    public String headerURL; // 用户头像

    @SerializedName("username")
    public String userName; // 用户昵称

    @SerializedName("gender")
    public int gender; // 用户性别

    @SerializedName("description")
    public String description; // 个性签名

    @SerializedName("birthday")
    public String birthday; // 用户生日

    /**
     * Starts as 110228. The class has an implicit no-arg constructor, so Gson keeps this value
     * when the JSON has no locate_code key.
     */
    @SerializedName("locate_code")
    public String locateCode = "110228"; // 行政区域划分国家标准代码

    @SerializedName("locate")
    public String locate; // 用户居住地

    @SerializedName("album")
    public String album; // 用户相册

    @SerializedName("register_time")
    public String registerTime; // 注册时间

}

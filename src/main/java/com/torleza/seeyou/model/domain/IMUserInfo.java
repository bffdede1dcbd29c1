/*
 * IM user profile that Gson fills, that can be copied field by field, or that can be built from a
 * user info response.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.response.UserInfoResponse;

public class IMUserInfo {

    @SerializedName("uid")
    public long uid;

    @SerializedName("nick")
    public String nick;

    @SerializedName("logo_url")
    public String logoURL;

    @SerializedName("sex")
    public int sex;

    @SerializedName("birthday")
    public String birthday;

    /**
     * Copies all five fields; the string fields refer to the same immutable objects.
     */
    public IMUserInfo(IMUserInfo target) {
        uid = target.uid;
        nick = target.nick;
        logoURL = target.logoURL;
        sex = target.sex;
        birthday = target.birthday;
    }

    /**
     * Reads response.userBaseInfo, which must be non-null or a NullPointerException is thrown. The
     * uid comes from the caller, not from the response.
     */
    public IMUserInfo(long uid, UserInfoResponse response) {
        this.uid = uid;
        this.nick = response.userBaseInfo.userName;
        this.logoURL = response.userBaseInfo.headerURL;
        this.sex = response.userBaseInfo.gender;
        this.birthday = response.userBaseInfo.birthday;
    }

    public IMUserInfo() {

    }
}

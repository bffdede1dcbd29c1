/*
 * Holds female and male lists of RoomUserInfo filled by Gson; a list stays null when its key is
 * missing from the JSON.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomQueueInfo {

    @SerializedName("female_user_infos")
    public List<RoomUserInfo> femaleUserInfos;

    @SerializedName("male_user_infos")
    public List<RoomUserInfo> maleUserInfos;

}

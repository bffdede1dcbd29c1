/*
 * Describes one user inside a room, including avatar, sex, living status and video id, mapped by
 * Gson. RoomInfo uses the copy constructor to clone its presenter.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class RoomUserInfo {

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("uid")
    public long uid;

    @SerializedName("nick")
    public String nick;

    @SerializedName("logo_url")
    public String logoURL;

    @SerializedName("sex")
    public int sex;

    @SerializedName("living_status")
    public int livingStatus;

    @SerializedName("consume_golds")
    public long consumeGolds;

    @SerializedName("usercp")
    public long userCp;

    @SerializedName("video_id")
    public long videoId;

    @SerializedName("birthday")
    public String birthday;

    public RoomUserInfo() {
    }

    /**
     * Copies info field by field, so info must not be null. Only primitives and Strings are held,
     * so the result shares no mutable state with the source.
     */
    public RoomUserInfo(RoomUserInfo info) {
        this.uuid = info.uuid;
        this.uid = info.uid;
        this.nick = info.nick;
        this.logoURL = info.logoURL;
        this.sex = info.sex;
        this.livingStatus = info.livingStatus;
        this.consumeGolds = info.consumeGolds;
        this.userCp = info.userCp;
        this.videoId = info.videoId;
        this.birthday = info.birthday;
    }

}

/*
 * Room summary carried in a push: logo URL, name, city id and a locked flag.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class PushRoomInfo {
    @SerializedName("logo_url")
    public String logoURL;

    @SerializedName("name")
    public String name;

    @SerializedName("city_id")
    public int cityId;

    @SerializedName("locked")
    public boolean locked;
}

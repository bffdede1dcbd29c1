/*
 * Gson-mapped banner with an action URL, a logo URL and description text.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class BannerInfo {

    @SerializedName("action_url")
    public String action;

    @SerializedName("logo_url")
    public String logo;

    @SerializedName("description")
    public String description;

}

/*
 * One node of a location tree. parentID holds the parent node's id, and Location uses id as its
 * code.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class AtomicLocation {

    @SerializedName("location_level")
    public int locationLevel;

    @SerializedName("id")
    public int id;

    @SerializedName("parent_id")
    public int parentID;

    @SerializedName("abbr")
    public String abbr;

    @SerializedName("name")
    public String name;

}

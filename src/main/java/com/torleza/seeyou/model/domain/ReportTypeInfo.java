/*
 * Report category: an int type code and a display name.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class ReportTypeInfo {

    @SerializedName("type")
    public int type;

    @SerializedName("name")
    public String name;
}

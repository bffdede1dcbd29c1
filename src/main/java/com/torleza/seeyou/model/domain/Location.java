/*
 * A place made of province, city and an optional district, plus coordinates that with() sets
 * later. format() fills placeholder templates from these values.
 */
package com.torleza.seeyou.model.domain;

import android.text.TextUtils;

public class Location {

    public double longitude;
    public double latitude;
    public final AtomicLocation province;
    public final AtomicLocation city;
    public final AtomicLocation district;
    public final int code;

    public Location(AtomicLocation province, AtomicLocation city, AtomicLocation district) {
        this.province = province;
        this.city = city;
        this.district = district;
        // code is the district id when there is a district, otherwise the city id. So city must be
        // non-null whenever district is null.
        this.code = district == null ? city.id: district.id;
    }

    public Location with(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        return this;
    }

    @Override
    public String toString() {
        // Without a district it shows the province and city; with one it shows the city and
        // district.
        return district == null ? format("{province} {city}") : format("{city} {district}");
    }

    private String removeTail(String name) {
        // Drops the last character, so a four-character name yields its first three. A null or
        // empty name yields an empty string.
        return !TextUtils.isEmpty(name) && name.length() != 0 ? name.substring(0, name.length() - 1) : "";
    }

    /**
     * province and city must be non-null. A missing district renders as an empty string.
     */
    public String format(String format) {
        return format
                .replace("{code}", code + "")
                .replace("{longitude}", longitude + "")
                .replace("{latitude}", latitude + "")
                .replace("{province}", removeTail(province.name))
                .replace("{city}", removeTail(city.name))
                .replace("{district}", district == null ? "": removeTail(district.name));
    }

}

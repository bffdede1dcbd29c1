package com.torleza.seeyou.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson, so the models' @SerializedName keys apply.
 */
public final class JSON {

    /**
     * Gson instances are thread-safe, so one is shared.
     */
    private static final Gson GSON = new Gson();

    private JSON() {
    }

    /**
     * An empty string gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Malformed text throws JsonSyntaxException instead of giving null.
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

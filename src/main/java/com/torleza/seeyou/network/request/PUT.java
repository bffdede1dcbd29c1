package com.torleza.seeyou.network.request;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * A PUT; params go in the form body.
 */
public class PUT<T> extends RequestEx<T> {

    public PUT(int pathId, Object... args) {
        super("PUT", false, null, pathId, args);
    }

    /**
     * Same as the other constructor, but passes clazz where that one passes null.
     */
    public PUT(Class<T> clazz, int pathId, Object... args) {
        super("PUT", false, clazz, pathId, args);
    }
}

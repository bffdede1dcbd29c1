package com.torleza.seeyou.network.request;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * A DELETE; params go in the query.
 */
public class DELETE<T> extends RequestEx<T> {

    public DELETE(int pathId, Object... args) {
        // No class is passed, so only a subclass's type argument sets the response type.
        super("DELETE", false, null, pathId, args);
    }
}

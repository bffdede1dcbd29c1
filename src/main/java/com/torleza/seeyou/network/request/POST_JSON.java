package com.torleza.seeyou.network.request;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * A POST whose body is sent as JSON; params go in the query.
 */
public class POST_JSON<T> extends RequestEx<T> {

    public POST_JSON(int pathId, Object... args) {
        // Passes true where PUT passes false, and gives no response class.
        super("POST", true, null, pathId, args);
    }
}

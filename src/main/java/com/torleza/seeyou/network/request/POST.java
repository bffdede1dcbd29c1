package com.torleza.seeyou.network.request;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * A POST; params go in the form body.
 */
public class POST<T> extends RequestEx<T> {

    public POST(int pathId, Object... args) {
        // No class is passed, so only a subclass's type argument sets the response type.
        super("POST", false, null, pathId, args);
    }
}

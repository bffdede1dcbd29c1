package com.torleza.seeyou.network.request;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * A PATCH; params go in the form body.
 */
public class PATCH<T> extends RequestEx<T> {

    public PATCH(int pathId, Object... args) {
        // No class is passed, so only a subclass's type argument sets the response type.
        super("PATCH", false, null, pathId, args);
    }
}

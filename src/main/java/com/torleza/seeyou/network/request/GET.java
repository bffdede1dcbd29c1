package com.torleza.seeyou.network.request;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * A GET; params go in the query.
 */
public class GET<T> extends RequestEx<T> {

    public GET(int pathId, Object... args) {
        // Without a subclass body such as new GET<Foo>(..) {}, the answer is read as ResponseEx.
        super("GET", false, null, pathId, args);
    }
}

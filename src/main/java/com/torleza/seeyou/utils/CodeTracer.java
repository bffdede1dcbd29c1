package com.torleza.seeyou.utils;

import java.util.UUID;

/**
 * Ids that tell apart objects living at the same time, such as the adapters of several pagers.
 */
public final class CodeTracer {

    private CodeTracer() {
    }

    public static String newTraceId() {
        // A random version-4 UUID as 36-character text; the ids follow no order.
        return UUID.randomUUID().toString();
    }
}

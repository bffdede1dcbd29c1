/*
 * Sentinel "unset" values: zero for each numeric type, plus a marker string.
 */
package com.torleza.seeyou.model.constant;

public interface Undefine {
    int INT = 0;
    double DOUBLE = 0d;
    float FLOAT = 0f;
    long LONG = 0L;
    String STRING = "<undefine>";
}

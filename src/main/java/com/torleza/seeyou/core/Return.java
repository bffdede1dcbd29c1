/*
 * Single-method callback that delivers one result value to its caller.
 */
package com.torleza.seeyou.core;

public interface Return<R> {
    void onResult(R value);
}

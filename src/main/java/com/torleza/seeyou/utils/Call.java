package com.torleza.seeyou.utils;

/**
 * One-method callback that hands a value back to whoever asked for it.
 */
public interface Call<T> {
    /**
     * Receives the value; the login buttons pass a new map for each sign-in.
     */
    void call(T t);
}

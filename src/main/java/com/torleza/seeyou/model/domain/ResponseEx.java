/*
 * A code and message pair. The no-arg constructor leaves code at 0, which equals
 * Code.HTTP_EC_SUCCESS, and msg null.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class ResponseEx {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    public ResponseEx() {

    }

    public ResponseEx(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

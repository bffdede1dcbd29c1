/*
 * Holds a context type that Gson writes and reads as the JSON key type. The three _SCC_TYPE
 * constants define the values 1 to 3, and the constructor does not check the value it is given.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class ScreenChatContext {

    public static final int _SCC_TYPE_CHAT = 1; // 聊天
    public static final int _SCC_TYPE_FOLLOW = 3;
    public static final int _SCC_TYPE_SHARED = 2;

    @SerializedName("type")
    public int type;       // 上下文类型

    public ScreenChatContext(int type) {
        this.type = type;
    }
}

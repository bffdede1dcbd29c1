package com.torleza.seeyou.ui.im

import com.torleza.seeyou.model.domain.IMUserInfo
import com.torleza.seeyou.utils.JSON

internal class ChatDialogObjectInfoArgument(private val owner: ChatDialog): Function0<IMUserInfo> {
    override fun invoke(): IMUserInfo {
        // Rebuilds the user info from the JSON string stored under uidKey, wrapped in a new
        // IMUserInfo.
        return IMUserInfo(
            JSON.fromJson(
                owner.arguments.getString(
                    ChatDialog.uidKey
                ), IMUserInfo::class.java
            )
        )
    }
}

/*
 * Sends every flip of mBtnNotify2 to the server as a PUT to /im_api/im/user/settings, with to_uid
 * and the new flag in the body map.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.model.domain.ResponseEx
import com.zcw.togglebutton.ToggleButton

class ChatControlDialogNotifyToggleListener constructor(val setup: ChatControlDialogNotifyToggleSetup) : ToggleButton.OnToggleChanged
{
    override fun onToggle(flag: Boolean)
    {
        val http = HTTP("/im_api/im/user/settings")

        val entity = hashMapOf<String, Any>()
        entity.put("to_uid", setup.dialog.mUserInfo.uid)
        // On maps to 1 and off maps to 0, the same coding that the settings GET reads back.
        entity.put("new_msg_notify_flag", if (flag) 1 else 0)
        http.params["entity"] = entity

        ChatControlDialogNotifyUpdateRequest(http, arrayOf(0), null, "put", ResponseEx::class.java, http.url).send()
    }
}

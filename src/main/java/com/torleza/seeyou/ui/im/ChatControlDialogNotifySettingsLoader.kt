/*
 * Fetches the peer's notification setting with a GET to /im_api/im/user/settings, sending to_uid
 * in the params. It hands itself and the caller's Return to the request, so that on success the
 * request can update mBtnNotify2 and then report back.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.model.response.MsgNotifySettingResponse

class ChatControlDialogNotifySettingsLoader : (Return<in Unit>) -> Unit
{
    val dialog: ChatControlDialog

    constructor(dialog: ChatControlDialog)
    {
        this.dialog = dialog
    }

    override fun invoke(it: Return<in Unit>)
    {
        val http = HTTP("/im_api/im/user/settings")

        val param = hashMapOf<String, Any>()
        param.put("to_uid", this.dialog.mUserInfo.uid)
        http.params["param"] = param

        ChatControlDialogNotifySettingsRequest(http, arrayOf(0), null, "get", MsgNotifySettingResponse::class.java, http.url, this, it).send()
    }
}

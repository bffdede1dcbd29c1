/*
 * Send-message request configured like the distance request: init copies the HTTP helper's maps,
 * accepted codes, optional tag and before and after handlers, then attaches the send success and
 * fail callbacks. The starter field is the continuation that ChatDialogSendMessageSuccess calls
 * with a ChatDialogSentMessage.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.model.response.SendImResponse
import com.torleza.seeyou.network.http.RequestEx

class ChatDialogSendMessageRequest(
    val http: HTTP,
    val successCodes: Array<Int>,
    val body: Any?,
    method: String,
    clazz: Class<SendImResponse>,
    url: String,
    val starter: Return<in ChatDialogSentMessage>
) : RequestEx<SendImResponse>(method, clazz,
    url
) {
    init {
        if (http.params["param"] != null) params = http.params["param"] as HashMap<String, Any>
        if (http.params["header"] != null) headers = http.params["header"] as HashMap<String, Any>
        if (http.params["entity"] != null) super.body = http.params["entity"] as HashMap<String, Any>
        // The codes come from the caller; ChatDialogSendMessageSuccess acts only on 0, 402 and
        // 405.
        codes = successCodes
        if (body != null) tag = body
        successCallback = ChatDialogSendMessageSuccess(this)
        failListener = ChatDialogSendMessageFail(this)
        before = http.handlers["before"] as RequestEx.Function?
        after = http.handlers["after"] as RequestEx.Function?
    }
}

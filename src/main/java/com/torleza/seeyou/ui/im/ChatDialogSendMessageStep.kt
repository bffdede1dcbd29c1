/*
 * Step that posts the input text as a message to the chat partner's endpoint and passes the
 * resulting ChatDialogSentMessage on to p.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.model.response.SendImResponse

internal class ChatDialogSendMessageStep(private val owner: ChatDialog): Function2<Unit, Return<in ChatDialogSentMessage>, Unit> {
    override fun invoke(unit: Unit, p: Return<in ChatDialogSentMessage>) {
        // The text is captured once here, so the result reports what was sent even if the field
        // changes while the request runs.
        val content = owner.inputView.text.toString()
        HTTP("/im_api/im/users/${owner.mObjectInfo.uid}").run {
            // The entity map becomes the request body, with content and type 1.
            params["entity"] = hashMapOf<String, Any>(
                "content" to content, "type" to 1
            )
            // Codes 0, 402 and 405 are accepted, and the wrapping Return copies the captured
            // content into the result before calling p.
            ChatDialogSendMessageRequest(
                this, arrayOf(0, 402, 405), null, "post",
                SendImResponse::class.java, url, Return<ChatDialogSentMessage> { p.onResult(it.copy(content = content)) }
            ).send()
        }
    }
}

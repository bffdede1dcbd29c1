/*
 * Success callback that turns the accepted response code into a ChatDialogSentMessage status and
 * passes it to the request's starter.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.model.response.SendImResponse
import com.torleza.seeyou.network.http.RequestEx

class ChatDialogSendMessageSuccess(private val owner: ChatDialogSendMessageRequest):
    RequestEx.Success<SendImResponse> {
    override fun onSuccess(code: Int, resp: SendImResponse?) {
        // Code 0 gives status 0x01 with timestamp and seqnum; 402 gives 0x03 and 405 gives 0x04,
        // both with only the timestamp, so seqNum keeps its default. For any other code the
        // starter is never called.
        when (code) {
            0 -> owner.starter.onResult(
                ChatDialogSentMessage(
                    0x01,
                    resp!!.timestamp,
                    resp.seqnum
                )
            )
            402 -> owner.starter.onResult(
                ChatDialogSentMessage(
                    0x03,
                    resp!!.timestamp
                )
            )
            405 -> owner.starter.onResult(
                ChatDialogSentMessage(
                    0x04,
                    resp!!.timestamp
                )
            )
        }
    }
}

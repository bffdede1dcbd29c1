/*
 * Failure listener for the send-message request that shows the server's message as a short toast
 * on the application instance.
 */
package com.torleza.seeyou.ui.im

import android.widget.Toast
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.network.http.RequestEx

class ChatDialogSendMessageFail(private val owner: ChatDialogSendMessageRequest):
    RequestEx.Fail {
    override fun onFail(code: Int, msg: String?) {
        Toast.makeText(SeeYouApp.getInstance(), msg!!, Toast.LENGTH_SHORT).show()
    }
}

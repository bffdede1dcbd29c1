/*
 * Step that installs a send click listener on the submit button and hands it the starter callback.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.Return

internal class ChatDialogSendClickStep(private val owner: ChatDialog): Function1<Return<in Unit>, Unit> {
    override fun invoke(starter: Return<in Unit>) {
        owner.mBtnSubmit.setOnClickListener(ChatDialogSendClick(starter))
    }
}

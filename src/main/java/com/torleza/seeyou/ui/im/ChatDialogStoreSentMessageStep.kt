package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.EventMgr
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.model.event.SendMessageEvent

/**
 * Second step of the send chain. It stores the message, appends it to the list and posts a
 * SendMessageEvent. p is never called, so nothing runs after it.
 */
internal class ChatDialogStoreSentMessageStep(private val owner: ChatDialog): Function2<ChatDialogSentMessage, Return<in Unit>, Unit> {
    override fun invoke(data: ChatDialogSentMessage, p: Return<in Unit>) {
        ChatDialog.imTable.run {
            // A zero timestamp falls back to the local clock. The input text is read again here,
            // so it must not be cleared before this step.
            sendMsg(owner.mObjectInfo, data.seqNum, owner.inputView.text.toString(), if (data.timestamp == 0L) System.currentTimeMillis() else data.timestamp, status = data.status) {
                // Clearing the input only after the message is stored keeps the text available for
                // the step above.
                owner.adapter.appendAll(listOf(it))
                owner.inputView.setText("")
                EventMgr.INSTANCE.post(SendMessageEvent(it))
            }
        }
    }
}

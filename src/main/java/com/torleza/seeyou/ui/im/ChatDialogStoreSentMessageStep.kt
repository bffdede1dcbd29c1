package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.EventMgr
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.model.event.SendMessageEvent

internal class ChatDialogStoreSentMessageStep(private val owner: ChatDialog): Function2<ChatDialogSentMessage, Return<in Unit>, Unit> {
    override fun invoke(data: ChatDialogSentMessage, p: Return<in Unit>) {
        ChatDialog.imTable.run {
            // A zero timestamp falls back to the local clock. The text stored is the text sent.
            sendMsg(owner.mObjectInfo, data.seqNum, data.content, if (data.timestamp == 0L) System.currentTimeMillis() else data.timestamp, status = data.status) {
                // The input is cleared only while it still holds the sent text, so text typed
                // meanwhile stays.
                owner.adapter.appendAll(listOf(it))
                if (owner.inputView.text.toString() == data.content) owner.inputView.setText("")
                EventMgr.INSTANCE.post(SendMessageEvent(it))
            }
        }
    }
}

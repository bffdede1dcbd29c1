package com.torleza.seeyou.ui.im

/**
 * seqNum defaults to the placeholder whenever the server gives none, as with status 0x03 or 0x04.
 * content is the text that was sent.
 */
data class ChatDialogSentMessage(
    val status: Int,
    val timestamp: Long,
    val seqNum: String = "<undefined>",
    val content: String = ""
) {
    override fun toString(): String {
        return "Sender(status=$status, timestamp=$timestamp, seqNum=$seqNum)"
    }
}

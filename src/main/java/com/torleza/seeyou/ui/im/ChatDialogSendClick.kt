package com.torleza.seeyou.ui.im

import android.view.View
import com.torleza.seeyou.core.Return

/**
 * Click listener of the send button: each tap lets the waiting send step run.
 */
internal class ChatDialogSendClick(private val starter: Return<in Unit>) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every tap calls onResult, so repeated taps run the send step again.
        starter.onResult(Unit)
    }
}

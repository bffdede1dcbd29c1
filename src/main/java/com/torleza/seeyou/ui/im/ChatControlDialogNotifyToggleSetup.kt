/*
 * Installs the notification toggle listener on mBtnNotify2; both invoke arguments are ignored, and
 * the Return is never called.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.Return

class ChatControlDialogNotifyToggleSetup : (Unit, Return<in Unit>) -> Unit
{
    val dialog: ChatControlDialog

    constructor(dialog: ChatControlDialog)
    {
        this.dialog = dialog
    }

    override fun invoke(v1: Unit, v2: Return<in Unit>)
    {
        this.dialog.mBtnNotify2.setOnToggleChanged(ChatControlDialogNotifyToggleListener(this))
    }
}

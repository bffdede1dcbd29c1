package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.Return

class ChatControlDialogBlacklistSetup : (Unit, Return<in Unit>) -> Unit
{
    val dialog: ChatControlDialog

    constructor(dialog: ChatControlDialog)
    {
        this.dialog = dialog
    }

    // Both arguments are ignored; this only installs the blacklist listener on mBtnBlack.
    override fun invoke(v1: Unit, v2: Return<in Unit>)
    {
        this.dialog.mBtnBlack.setOnToggleChanged(ChatControlDialogBlacklistToggleListener(this))
    }
}

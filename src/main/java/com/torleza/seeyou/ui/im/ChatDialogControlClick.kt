/*
 * Click listener that shows ChatControlDialog with the owner dialog's activity and its
 * mObjectInfo.
 */
package com.torleza.seeyou.ui.im

import android.view.View

internal class ChatDialogControlClick(private val owner: ChatDialog): View.OnClickListener {
    override fun onClick(view: View?) {
        ChatControlDialog.show(owner.activity, owner.mObjectInfo)
    }
}

/*
 * Callback for loaded history that replaces all adapter items with the list and then moves the
 * list view's selection.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.model.domain.IMMessage

internal class ChatDialogHistoryLoadedAction(private val owner: ChatDialog): Function1<List<IMMessage>, Unit> {
    override fun invoke(data: List<IMMessage>) {
        owner.adapter.replaceAll(data)
        owner.listView.setSelection(owner.listView.bottom)
    }
}

/*
 * Text watcher that enables the submit button only while the input view holds text; the before and
 * after hooks do nothing.
 */
package com.torleza.seeyou.ui.im

import android.text.Editable
import android.text.TextWatcher

class ChatDialogInputWatcher(private val owner: ChatDialog): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The input view is read directly, not s, so clearing it disables the button.
        owner.mBtnSubmit.isEnabled = owner.inputView.text.isNotEmpty()
    }

    override fun afterTextChanged(editable: Editable?) {
        // do nothing
    }
}

package com.torleza.seeyou.ui.setting

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.model.domain.ResponseEx
import com.zcw.togglebutton.ToggleButton

// Saves the new-message notification switch and passes its state on once the server accepted it.
internal class MsgNotifyToggleListener(private val callback: Return<in Boolean>) : ToggleButton.OnToggleChanged {
    /**
     * Sends 1 for on and 0 for off; the callback gets the local switch state, not a value read
     * back from the server.
     */
    override fun onToggle(on: Boolean) {
        HTTP("/im_api/im/user/settings").apply {
            params["entity"] = hashMapOf("new_msg_notify_flag" to if (on) 1 else 0)
            send<ResponseEx>("put") { _, _ ->
                callback.onResult(on)
            }
        }
    }
}

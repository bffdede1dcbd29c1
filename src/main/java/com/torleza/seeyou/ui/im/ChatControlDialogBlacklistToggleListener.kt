/*
 * Turns a flip of the blacklist toggle into a server call. Switching on sends a POST to
 * /im_api/im/user/blacklist with peer_uid in the params, and switching off sends a DELETE with the
 * uid in the path.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.model.domain.ResponseEx
import com.zcw.togglebutton.ToggleButton

class ChatControlDialogBlacklistToggleListener constructor(val setup: ChatControlDialogBlacklistSetup) : ToggleButton.OnToggleChanged
{
    override fun onToggle(flag: Boolean)
    {
        if (flag) {
            val http = HTTP("/im_api/im/user/blacklist")

            val param = hashMapOf<String, Any>()
            param.put("peer_uid", setup.dialog.mUserInfo.uid)
            http.params["param"] = param

            ChatControlDialogAddBlacklistRequest(http, arrayOf(0), null, "post", ResponseEx::class.java, http.url, this).send()
        }
        else {
            // For a uid of 42 the URL becomes /im_api/im/user/blacklist/42, and no params are set.
            val http = HTTP("/im_api/im/user/blacklist/" + setup.dialog.mUserInfo.uid)
            ChatControlDialogDeleteBlacklistRequest(http, arrayOf(0), null, "delete", ResponseEx::class.java, http.url, this).send()
        }
    }
}

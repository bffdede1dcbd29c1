/*
 * Wraps the DELETE that removes the chat peer from the blacklist. The constructor copies params,
 * headers, body and the before/after hooks out of an HTTP builder into RequestEx, and on success
 * it removes the peer's uid from the dialog's blackListTable. On failure only a short Toast with
 * the server message appears.
 */
package com.torleza.seeyou.ui.im

import android.widget.Toast
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.model.domain.ResponseEx
import com.torleza.seeyou.network.http.RequestEx

class ChatControlDialogDeleteBlacklistRequest : RequestEx<ResponseEx>
{
    /**
     * Leads to the dialog through setup; the listener passes itself.
     */
    private val owner: ChatControlDialogBlacklistToggleListener

    constructor(http: HTTP, fids: Array<Int>, extra: Any?, method: String, clazz: Class<ResponseEx>, url: String, owner: ChatControlDialogBlacklistToggleListener) : super(method, clazz, url)
    {
        this.owner = owner

        // Take over the parts and hooks prepared on the HTTP builder
        if (http.params["param"] != null) {
            // The DELETE builder sets no param map, so this branch is skipped for it.
            params = http.params["param"] as HashMap<String, Any>
        }
        if (http.params["header"] != null) {
            headers = http.params["header"] as HashMap<String, Any>
        }
        if (http.params["entity"] != null) {
            body = http.params["entity"] as HashMap<String, Any>
        }
        this.codes = fids
        if (extra != null) {
            this.tag = extra
        }

        successCallback = object : RequestEx.Success<ResponseEx> {
            override fun onSuccess(flag: Int, data: ResponseEx)
            {
                // Uses the same mUserInfo.uid that the listener put in the URL path.
                this@ChatControlDialogDeleteBlacklistRequest.owner.setup.dialog.blackListTable.remove(this@ChatControlDialogDeleteBlacklistRequest.owner.setup.dialog.mUserInfo.uid)
            }
        }
        failListener = object : RequestEx.Fail {
            override fun onFail(code: Int, message: String)
            {
                Toast.makeText(SeeYouApp.getInstance(), message, Toast.LENGTH_SHORT).show()
            }
        }

        before = http.handlers["before"] as RequestEx.Function?
        after = http.handlers["after"] as RequestEx.Function?
    }
}

/*
 * Sends the notification-setting PUT built by the toggle listener, copying params, headers, body
 * and the before/after hooks from the HTTP builder into RequestEx. It holds no reference to the
 * dialog: success does nothing, and failure shows the server message in a short Toast without
 * turning mBtnNotify2 back.
 */
package com.torleza.seeyou.ui.im

import android.widget.Toast
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.model.domain.ResponseEx
import com.torleza.seeyou.network.http.RequestEx

class ChatControlDialogNotifyUpdateRequest : RequestEx<ResponseEx>
{
    constructor(http: HTTP, fids: Array<Int>, extra: Any?, method: String, clazz: Class<ResponseEx>, url: String) : super(method, clazz, url)
    {
        // Take over the parts and hooks prepared on the HTTP builder
        if (http.params["param"] != null) {
            params = http.params["param"] as HashMap<String, Any>
        }
        if (http.params["header"] != null) {
            headers = http.params["header"] as HashMap<String, Any>
        }
        if (http.params["entity"] != null) {
            // The toggle listener puts to_uid and new_msg_notify_flag under entity, so this is the
            // branch that fills the body.
            body = http.params["entity"] as HashMap<String, Any>
        }
        this.codes = fids
        if (extra != null) {
            this.tag = extra
        }

        successCallback = object : RequestEx.Success<ResponseEx> {
            override fun onSuccess(flag: Int, data: ResponseEx)
            {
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

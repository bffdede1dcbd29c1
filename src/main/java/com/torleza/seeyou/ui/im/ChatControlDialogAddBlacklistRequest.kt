/*
 * Wraps the POST that blacklists the chat peer in a RequestEx. The constructor copies the request
 * parts and the before/after hooks out of an HTTP builder, then installs callbacks that reach the
 * dialog through owner.setup.dialog. A failure only shows the server message and leaves
 * blackListTable unchanged.
 */
package com.torleza.seeyou.ui.im

import android.widget.Toast
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.model.domain.ResponseEx
import com.torleza.seeyou.network.http.RequestEx

/**
 * Sends the blacklist addition for the dialog's peer. On a success reply it adds mUserInfo to the
 * dialog's blackListTable.
 */
class ChatControlDialogAddBlacklistRequest : RequestEx<ResponseEx>
{
    /**
     * Gives the success callback its route to the dialog and its mUserInfo.
     */
    private val owner: ChatControlDialogBlacklistToggleListener

    constructor(http: HTTP, fids: Array<Int>, extra: Any?, method: String, clazz: Class<ResponseEx>, url: String, owner: ChatControlDialogBlacklistToggleListener) : super(method, clazz, url)
    {
        this.owner = owner

        // Take over the parts and hooks prepared on the HTTP builder
        if (http.params["param"] != null) {
            // This is an unchecked generic cast, so a value that is not a HashMap throws
            // ClassCastException here; an absent key keeps the base default.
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
            // Callers here pass null, so tag keeps its base value.
            this.tag = extra
        }

        successCallback = object : RequestEx.Success<ResponseEx> {
            override fun onSuccess(flag: Int, data: ResponseEx)
            {
                this@ChatControlDialogAddBlacklistRequest.owner.setup.dialog.blackListTable.add(this@ChatControlDialogAddBlacklistRequest.owner.setup.dialog.mUserInfo)
            }
        }
        failListener = object : RequestEx.Fail {
            override fun onFail(code: Int, message: String)
            {
                Toast.makeText(SeeYouApp.getInstance(), message, Toast.LENGTH_SHORT).show()
            }
        }

        // These are nullable casts, so a missing hook key yields null rather than an exception.
        before = http.handlers["before"] as RequestEx.Function?
        after = http.handlers["after"] as RequestEx.Function?
    }
}

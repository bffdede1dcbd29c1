/*
 * Handles the reply to the notification-settings GET. The constructor copies the request parts and
 * the before/after hooks from the HTTP builder, and the success callback sets mBtnNotify2 from
 * data.info.notifyFlag before it calls callback.onResult(Unit). Because the toggle is set first,
 * code run from onResult already sees the server's state. On failure a Toast shows the message and
 * callback is not called, so a caller waiting on the Return gets no result.
 */
package com.torleza.seeyou.ui.im

import android.widget.Toast
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.model.response.MsgNotifySettingResponse
import com.torleza.seeyou.network.http.RequestEx

class ChatControlDialogNotifySettingsRequest : RequestEx<MsgNotifySettingResponse>
{
    private val owner: ChatControlDialogNotifySettingsLoader
    /**
     * Completion signal supplied by the loader's caller; only the success path fires it.
     */
    val callback: Return<in Unit>

    constructor(http: HTTP, fids: Array<Int>, extra: Any?, method: String, clazz: Class<MsgNotifySettingResponse>, url: String, owner: ChatControlDialogNotifySettingsLoader, callback: Return<in Unit>) : super(method, clazz, url)
    {
        this.owner = owner
        this.callback = callback

        // Take over the parts and hooks prepared on the HTTP builder
        if (http.params["param"] != null) {
            // Carries to_uid from the loader; a value that is not a HashMap would throw
            // ClassCastException.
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

        successCallback = object : RequestEx.Success<MsgNotifySettingResponse> {
            override fun onSuccess(flag: Int, data: MsgNotifySettingResponse)
            {
                // Only notifyFlag 1 takes the setToggleOn branch; 0 or any other value takes setToggleOff.
                if (data.info.notifyFlag == 1) {
                    this@ChatControlDialogNotifySettingsRequest.owner.dialog.mBtnNotify2.setToggleOn()
                }
                else {
                    this@ChatControlDialogNotifySettingsRequest.owner.dialog.mBtnNotify2.setToggleOff()
                }
                // The argument is Unit because only completion is reported.
                this@ChatControlDialogNotifySettingsRequest.callback.onResult(Unit)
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

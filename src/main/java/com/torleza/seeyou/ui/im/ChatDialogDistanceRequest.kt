/*
 * Distance request assembled from an HTTP helper: its init copies the helper's param, header and
 * entity maps, the accepted codes, an optional tag and the before and after handlers onto the
 * RequestEx. It then attaches the distance success and fail callbacks, which use the view field to
 * reach the subtitle.
 */
package com.torleza.seeyou.ui.im

import android.view.View
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.model.response.DistanceResponse
import com.torleza.seeyou.network.http.RequestEx

class ChatDialogDistanceRequest(
    val http: HTTP,
    val successCodes: Array<Int>,
    val body: Any?,
    method: String,
    clazz: Class<DistanceResponse>,
    url: String,
    val view: View
) : RequestEx<DistanceResponse>(method, clazz,
    url
) {
    init {
        // Each map is copied only when its key is present, so an absent key leaves RequestEx's own
        // value untouched.
        if (http.params["param"] != null) params = http.params["param"] as HashMap<String, Any>
        if (http.params["header"] != null) headers = http.params["header"] as HashMap<String, Any>
        if (http.params["entity"] != null) super.body = http.params["entity"] as HashMap<String, Any>
        codes = successCodes
        // A null body leaves the tag unset.
        if (body != null) tag = body
        successCallback = ChatDialogDistanceSuccess(this)
        failListener = ChatDialogDistanceFail(this)
        before = http.handlers["before"] as RequestEx.Function?
        after = http.handlers["after"] as RequestEx.Function?
    }
}

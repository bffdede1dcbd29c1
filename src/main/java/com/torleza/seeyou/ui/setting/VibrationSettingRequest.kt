/*
 * Builds a RequestEx from an HTTP description: query params, headers and body come from the
 * matching keys of http.params, and the vibration success and fail handlers are attached.
 */
package com.torleza.seeyou.ui.setting

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.model.domain.ResponseEx
import com.torleza.seeyou.network.http.RequestEx

internal class VibrationSettingRequest(http: HTTP, codes: Array<Int>, extra: Any?, method: String, clazz: Class<ResponseEx>, url: String) : RequestEx<ResponseEx>(method, clazz, url) {

    init {
        // Each section is copied only when its key is present, so a missing key leaves that part
        // of the RequestEx as it was.
        if (http.params["param"] != null) {
            params = http.params["param"] as HashMap<String, Any>
        }
        if (http.params["header"] != null) {
            headers = http.params["header"] as HashMap<String, Any>
        }
        if (http.params["entity"] != null) {
            body = http.params["entity"] as HashMap<String, Any>
        }
        this.codes = codes
        if (extra != null) {
            this.tag = extra
        }
        successCallback = VibrationSettingSuccess(this)
        failListener = VibrationSettingFail(this)
        // The before and after hooks come from http.handlers and stay null when no hook is
        // registered under that key.
        before = http.handlers["before"] as RequestEx.Function?
        after = http.handlers["after"] as RequestEx.Function?
    }

}

/*
 * Builds the request used to toggle a blacklist entry: it copies the optional param, header and
 * entity maps and the before/after handlers out of an HTTP object. It then hands this request to
 * BindBlackListSuccess and BindBlackListFail, whose owner field exposes the toggle listener.
 */
package com.torleza.seeyou.ui.im

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.model.domain.ResponseEx
import com.torleza.seeyou.network.http.RequestEx
import java.util.HashMap

class BindBlackListRequest(
        private val http: HTTP,
        private val integers: Array<Int>,
        private val extra: Any?,
        s: String,
        c: Class<ResponseEx>,
        s1: String,
        val owner: ChatControlDialogBlacklistToggleListener) : RequestEx<ResponseEx>(s, c, s1) {

    init {

        // Each map is assigned only when its key is present, so a missing key leaves the base
        // value untouched; a value of another type fails the cast.
        if (http.params.get("param") != null) {
            params = http.params.get("param") as HashMap<String, Any>
        }
        if (http.params.get("header") != null) {
            headers = http.params.get("header") as HashMap<String, Any>
        }
        if (http.params.get("entity") != null) {
            body = http.params.get("entity") as HashMap<String, Any>
        }
        codes = integers
        // A null extra keeps the existing tag.
        if (extra != null) {
            this.tag = extra
        }
        successCallback = BindBlackListSuccess(this)
        failListener = BindBlackListFail(this)
        // The nullable casts let a missing handler become null.
        before = http.handlers.get("before") as RequestEx.Function?
        after = http.handlers.get("after") as RequestEx.Function?
    }
}

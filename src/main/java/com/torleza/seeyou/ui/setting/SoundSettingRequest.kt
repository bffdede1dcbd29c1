package com.torleza.seeyou.ui.setting

import android.widget.Toast
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.model.domain.ResponseEx
import com.torleza.seeyou.network.http.RequestEx

/**
 * Saves the sound switch of new messages, as VibrationSettingRequest saves the vibration switch.
 */
internal class SoundSettingRequest(http: HTTP, codes: Array<Int>, extra: Any?, method: String, clazz: Class<ResponseEx>, url: String) : RequestEx<ResponseEx>(method, clazz, url) {

    init {
        // Only keys present in http.params are copied.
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
        // Nothing happens on success: the toggle already shows the new state.
        successCallback = RequestEx.Success<ResponseEx> { _, _ -> }
        // On failure only a toast appears; the toggle is not switched back.
        failListener = RequestEx.Fail { _, message ->
            Toast.makeText(SeeYouApp.getInstance(), message, Toast.LENGTH_SHORT).show()
        }
        before = http.handlers["before"]
        after = http.handlers["after"]
    }

}

/*
 * Turns each change of the vibration toggle into a PUT to the user settings endpoint, with
 * allow_vibration_flag set to 1 for on and 0 for off.
 */
package com.torleza.seeyou.ui.setting

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.model.domain.ResponseEx
import com.zcw.togglebutton.ToggleButton

internal object VibrationToggleListener : ToggleButton.OnToggleChanged {

    override fun onToggle(on: Boolean) {
        val http = HTTP(url = "/im_api/im/user/settings").apply {
            // The flag goes under the entity key, which VibrationSettingRequest copies into the
            // request body.
            params["entity"] = hashMapOf(
                    "allow_vibration_flag" to if (on) 1 else 0
            )
        }
        VibrationSettingRequest(http, arrayOf(0), null, "put", ResponseEx::class.java, http.url).send()
    }

}

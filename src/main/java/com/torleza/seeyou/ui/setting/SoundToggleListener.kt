/*
 * Turns each change of the sound toggle into a PUT to the user settings endpoint, with
 * allow_sound_flag in the entity map set to 1 when switched on and 0 when off.
 */
package com.torleza.seeyou.ui.setting

import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.model.domain.ResponseEx
import com.zcw.togglebutton.ToggleButton

internal object SoundToggleListener : ToggleButton.OnToggleChanged {

    override fun onToggle(on: Boolean) {
        val http = HTTP(url = "/im_api/im/user/settings").apply {
            params["entity"] = hashMapOf(
                "allow_sound_flag" to if (on) 1 else 0
            )
        }
        SoundSettingRequest(http, arrayOf(0), null, "put", ResponseEx::class.java, http.url).send()
    }
}

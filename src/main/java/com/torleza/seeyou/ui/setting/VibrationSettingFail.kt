/*
 * Shows the message of a failed vibration-setting request as a short toast, using the application
 * instance as context; the status code is not displayed.
 */
package com.torleza.seeyou.ui.setting

import android.widget.Toast
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.network.http.RequestEx

internal class VibrationSettingFail(val setting: VibrationSettingRequest) : RequestEx.Fail {

    override fun onFail(status: Int, message: String) {
        Toast.makeText(SeeYouApp.getInstance(), message, Toast.LENGTH_SHORT).show()
    }

}

/*
 * Handles success of a vibration-setting request by discarding the response, so a successful PUT
 * has no visible effect.
 */
package com.torleza.seeyou.ui.setting

import com.torleza.seeyou.model.domain.ResponseEx
import com.torleza.seeyou.network.http.RequestEx

internal class VibrationSettingSuccess(val setting: VibrationSettingRequest) : RequestEx.Success<ResponseEx> {

    override fun onSuccess(status: Int, response: ResponseEx) {
        // Ignore response
    }

}

/*
 * Success callback for the distance request that writes the server's distance into the tvSubTitle
 * of the request's view.
 */
package com.torleza.seeyou.ui.im

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.torleza.seeyou.R
import com.torleza.seeyou.model.response.DistanceResponse
import com.torleza.seeyou.network.http.RequestEx
import com.torleza.seeyou.utils.LocationUtils

class ChatDialogDistanceSuccess(private val owner: ChatDialogDistanceRequest): RequestEx.Success<DistanceResponse> {
    /**
     * TextUtils.isEmpty treats both null and "" as empty, and either case shows a single space in
     * place of formatted text.
     */
    override fun onSuccess(code: Int, resp: DistanceResponse?) {
        (owner.view.findViewById<View>(R.id.tvSubTitle) as TextView).text =
            if (TextUtils.isEmpty(resp!!.distance)) {
                " "
            } else {
                LocationUtils.formatDistance(resp.distance)
            }
    }
}

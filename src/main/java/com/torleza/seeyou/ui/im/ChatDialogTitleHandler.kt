/*
 * Title binder that sets the partner's nick as title and the distance as subtitle. A known
 * distance is formatted at once; otherwise it asks the server for the distance, sending the
 * current location when one is available, and ChatDialogDistanceSuccess fills the subtitle once
 * the response arrives.
 */
package com.torleza.seeyou.ui.im

import android.view.View
import android.widget.TextView
import com.torleza.seeyou.R
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.Locator
import com.torleza.seeyou.model.response.DistanceResponse
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx
import com.torleza.seeyou.utils.LocationUtils

internal class ChatDialogTitleHandler(private val owner: ChatDialog): ToolbarDialogFragmentEx.TitleHandler {
    override fun bindTitle(view: View) {
        (view.findViewById<View>(R.id.tvTitle) as TextView).text = owner.mObjectInfo.nick
        // Any distance below 0.01, including zero, counts as unknown and triggers the request.
        if (owner.distance >= 0.01) {
            (view.findViewById<View>(R.id.tvSubTitle) as TextView).text =
                LocationUtils.formatDistance(owner.distance)
        } else {
            HTTP("/location_api/users/distance/${owner.mObjectInfo.uid}").run {
                val param = HashMap<String, Any>()
                // With no location the param map stays empty and the request goes out without
                // coordinates.
                Locator.getInstance().location?.let {
                    param["longitude"] = it.longitude
                    param["latitude"] = it.latitude
                }
                // The map is stored under "param" so ChatDialogDistanceRequest copies it into its
                // params.
                params["param"] = param
                ChatDialogDistanceRequest(
                    this, arrayOf(0), null, "get",
                    DistanceResponse::class.java, url, view
                ).send()
            }
        }
    }
}

package com.torleza.seeyou.ui.im

import android.widget.Toast
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.network.http.RequestEx

internal class BindBlackListFail(val request: BindBlackListRequest) : RequestEx.Fail {

    /**
     * Only the server message is shown; the local black list is left as it was.
     */
    override fun onFail(code: Int, message: String) {
        // The toast uses the application context, so it does not need the dialog to be showing.
        Toast.makeText(SeeYouApp.getInstance(), message, Toast.LENGTH_SHORT).show()
    }

}

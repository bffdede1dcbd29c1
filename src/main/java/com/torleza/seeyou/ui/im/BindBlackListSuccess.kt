package com.torleza.seeyou.ui.im

import com.torleza.seeyou.model.domain.ResponseEx
import com.torleza.seeyou.network.http.RequestEx

internal class BindBlackListSuccess(val request: BindBlackListRequest) : RequestEx.Success<ResponseEx> {

    /**
     * The server has blacklisted the peer, so the peer is kept in the local black list too.
     */
    override fun onSuccess(code: Int, response: ResponseEx) {
        // The response is not read; success alone adds mUserInfo to blackListTable.
        request.owner.setup.dialog.blackListTable.add(request.owner.setup.dialog.mUserInfo)
    }

}

/*
 * GET request for the fans relation of one user. It stores the fragment and the uid, sends that
 * uid as the uids parameter and installs a success callback that reads both fields back.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.request.GET;

class UserGlamourListFragmentFansRelationRequest extends GET<FansRelationResponse> {
    final UserGlamourListFragment fragment;
    final long userId;

    UserGlamourListFragmentFansRelationRequest(UserGlamourListFragment fragment, int resId, Object[] args, long userId) {
        super(resId, args);
        this.fragment = fragment;
        this.userId = userId;
        params.put("uids", String.valueOf(this.userId));
        successCallback = new UserGlamourListFragmentFansRelationSuccess(this);
    }
}

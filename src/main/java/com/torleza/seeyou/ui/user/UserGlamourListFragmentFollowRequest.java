/*
 * PUT request that follows a user. It keeps the click handler so its success callback can reach
 * the row holder and the clicked item.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PUT;

class UserGlamourListFragmentFollowRequest extends PUT<ResponseEx> {
    final UserGlamourListFragmentFollowToggleClick outer;

    UserGlamourListFragmentFollowRequest(UserGlamourListFragmentFollowToggleClick outer, int resId, Object... args) {
        super(resId, args);
        this.outer = outer;
        successCallback = new UserGlamourListFragmentFollowSuccess(this);
    }
}

/*
 * DELETE request that unfollows a user. It keeps the click handler so its success callback can
 * reach the row holder and the item.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.DELETE;

class UserGlamourListFragmentUnfollowRequest extends DELETE<ResponseEx> {
    final UserGlamourListFragmentFollowToggleClick outer;

    UserGlamourListFragmentUnfollowRequest(UserGlamourListFragmentFollowToggleClick outer, int resId, Object... args) {
        super(resId, args);
        this.outer = outer;
        successCallback = new UserGlamourListFragmentUnfollowSuccess(this);
    }
}

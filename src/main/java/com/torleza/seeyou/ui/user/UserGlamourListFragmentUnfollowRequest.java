package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.DELETE;

/**
 * DELETE on the follow endpoint, which removes the follow.
 */
class UserGlamourListFragment$ItemHolder$2$1 extends DELETE<ResponseEx> {
    final UserGlamourListFragment$ItemHolder$2 outer;

    UserGlamourListFragment$ItemHolder$2$1(UserGlamourListFragment$ItemHolder$2 outer, int resId, Object... args) {
        super(resId, args);
        this.outer = outer;
        successCallback = new UserGlamourListFragment$ItemHolder$2$1$1(this);
    }
}

package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PUT;

/**
 * PUT on the same follow endpoint, which adds the follow.
 */
class UserGlamourListFragment$ItemHolder$2$2 extends PUT<ResponseEx> {
    final UserGlamourListFragment$ItemHolder$2 outer;

    UserGlamourListFragment$ItemHolder$2$2(UserGlamourListFragment$ItemHolder$2 outer, int resId, Object... args) {
        super(resId, args);
        this.outer = outer;
        successCallback = new UserGlamourListFragment$ItemHolder$2$2$1(this);
    }
}

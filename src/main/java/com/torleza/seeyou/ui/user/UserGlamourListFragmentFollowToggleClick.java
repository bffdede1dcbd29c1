/*
 * Click handler for a row's follow button that chooses the request from the item's relation.
 * Relation 1 sends an unfollow DELETE and relation 2 a follow PUT, both with the same string
 * resource and the item's uid.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.GlamourUserInfo;

class UserGlamourListFragmentFollowToggleClick implements View.OnClickListener {
    final UserGlamourListFragment.ItemHolder holder;
    final GlamourUserInfo info;

    UserGlamourListFragmentFollowToggleClick(UserGlamourListFragment.ItemHolder holder, GlamourUserInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Any other relation value makes the click do nothing. The relation is not changed here,
        // so repeated clicks before the refresh send the same request again.
        if (info.relation == 1 ) { //已关注
            //取消关注
            new UserGlamourListFragmentUnfollowRequest(this, R.string.follow_user, info.uid).send();
        } else if (info.relation == 2) {  //加关注
            new UserGlamourListFragmentFollowRequest(this, R.string.follow_user, info.uid).send();
        }
    }
}

/*
 * Applies a successful unfollow to the profile dialog by showing the follow button, hiding
 * unfollow, and posting a fan update for the viewed uid.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.network.http.RequestEx;

class UnfollowSuccessCallback implements RequestEx.Success<ResponseEx> {

    final UnfollowRequest owner;

    UnfollowSuccessCallback(UnfollowRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, ResponseEx data) {
        onUnfollowed(code, data);
    }

    public void onUnfollowed( int code, ResponseEx data){
        // Visibility here is the reverse of FollowSuccessCallback, so only one of the two buttons
        // shows after either call.
        owner.owner.dialog.mBtnUnFollowing.setVisibility(View.GONE);
        owner.owner.dialog.mBtnFollowing.setVisibility(View.VISIBLE);
        EventMgr.INSTANCE.post(new UpdateFansEvent(owner.owner.dialog.getArguments().getLong("uid"), false));
    }
}

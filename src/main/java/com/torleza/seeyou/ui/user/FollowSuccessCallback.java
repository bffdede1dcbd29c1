/*
 * Applies a successful follow to the profile dialog. It swaps the buttons so that unfollow shows
 * and follow is hidden, posts a fan update for the viewed uid, and shows a short toast.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;
import android.widget.Toast;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.network.http.RequestEx;

class FollowSuccessCallback implements RequestEx.Success<ResponseEx> {

    final FollowRequest owner;

    FollowSuccessCallback(FollowRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, ResponseEx data) {
        onFollowed(code, data);
    }

    public void onFollowed( int code, ResponseEx data){
        owner.owner.dialog.mBtnUnFollowing.setVisibility(View.VISIBLE);
        owner.owner.dialog.mBtnFollowing.setVisibility(View.GONE);
        // The uid comes from the dialog's arguments under the same "uid" key the follow request
        // was built from, so the event names the user that was just followed.
        EventMgr.INSTANCE.post(new UpdateFansEvent(owner.owner.dialog.getArguments().getLong("uid"), false));
        Toast.makeText(owner.owner.dialog.getContext(), "关注成功", Toast.LENGTH_SHORT).show();
    }
}

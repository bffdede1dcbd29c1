/*
 * After a successful follow, restyles the clicked row's button as followed, using the holder's
 * gray color and the fragment's context. It then posts an UpdateFansEvent for the item's uid.
 */
package com.torleza.seeyou.ui.user;

import android.support.v4.content.ContextCompat;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.network.http.RequestEx;

class UserGlamourListFragmentFollowSuccess implements RequestEx.Success<ResponseEx> {
    final UserGlamourListFragmentFollowRequest outer;

    UserGlamourListFragmentFollowSuccess(UserGlamourListFragmentFollowRequest outer) {
        this.outer = outer;
    }




    public void onFollowSuccess(int code, ResponseEx response) {
        outer.outer.holder.mFollowingBtn.setText(R.string.following_focus);
        outer.outer.holder.mFollowingBtn.setTextColor(outer.outer.holder.mClrGrayDark);
        outer.outer.holder.mFollowingBtn.setBackground(ContextCompat.getDrawable(outer.outer.holder.getFragment().getContext(), R.drawable.shape_bg_following));
        // item.relation is not changed here; once delivered to the fragment's on(UpdateFansEvent),
        // the event leads to a relation fetch that updates the item and redraws the list.
        EventMgr.INSTANCE.post(new UpdateFansEvent(outer.outer.info.uid, false));
    }

    @Override
    public void onSuccess(int code, ResponseEx response) {
        onFollowSuccess(code, response);
    }
}

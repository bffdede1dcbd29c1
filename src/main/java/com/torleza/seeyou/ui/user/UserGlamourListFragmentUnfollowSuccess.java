/*
 * After a successful unfollow, restyles the clicked row's button as the follow prompt, using the
 * holder's brown color and the fragment's context. It then posts an UpdateFansEvent for the item's
 * uid.
 */
package com.torleza.seeyou.ui.user;

import android.support.v4.content.ContextCompat;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.network.http.RequestEx;

class UserGlamourListFragmentUnfollowSuccess implements RequestEx.Success<ResponseEx> {
    final UserGlamourListFragmentUnfollowRequest outer;

    UserGlamourListFragmentUnfollowSuccess(UserGlamourListFragmentUnfollowRequest outer) {
        this.outer = outer;
    }




    public void onUnfollowSuccess(int code, ResponseEx response) {
        outer.outer.holder.mFollowingBtn.setText(R.string.follow);
        outer.outer.holder.mFollowingBtn.setTextColor(outer.outer.holder.mClrBrown);
        outer.outer.holder.mFollowingBtn.setBackground(ContextCompat.getDrawable(outer.outer.holder.getFragment().getContext(), R.drawable.shape_btn_focus_bg));
        // item.relation is left unchanged here; the event lets the fragment's on(UpdateFansEvent)
        // fetch the new relation and refresh the list.
        EventMgr.INSTANCE.post(new UpdateFansEvent(outer.outer.info.uid, false));
    }

    @Override
    public void onSuccess(int code, ResponseEx response) {
        onUnfollowSuccess(code, response);
    }
}

/*
 * Sends a PUT for the given api id and path arguments and wires both outcomes back to the seat's
 * GuestVideo. Success hides that view's follow button, posts an UpdateFansEvent for the uid and
 * shows a short toast; failure shows the server's message.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;
import android.widget.Toast;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;

/**
 * Follows the seat's guest; on success the follow button goes away.
 */
class GuestVideoFollowRequest extends PUT<ResponseEx> {
    final GuestVideo video;
    final long uid;

    GuestVideoFollowRequest(GuestVideo video, int apiId, Object[] pathArgs, long uid) {
        // The api id and path arguments go straight to PUT, which builds the request address from
        // them; the uid is kept only for the success event.
        super(apiId, pathArgs);
        this.video = video;
        this.uid = uid;
        successCallback = new RequestEx.Success<ResponseEx>() {
            @Override
            public void onSuccess(int code, ResponseEx response) {
                // The button is reached through the outer GuestVideo, so the view must still hold
                // mFollowBtn when the response arrives.
                GuestVideoFollowRequest.this.video.mFollowBtn.setVisibility(View.GONE);
                EventMgr.INSTANCE.post(new UpdateFansEvent(GuestVideoFollowRequest.this.uid, false));
                Toast.makeText(GuestVideoFollowRequest.this.video.getContext(), "关注成功", Toast.LENGTH_SHORT).show();
            }
        };
        failListener = new RequestEx.Fail() {
            @Override
            public void onFail(int code, String msg) {
                // The message from the server is shown as is, so a null or empty msg gives an
                // empty toast.
                Toast.makeText(GuestVideoFollowRequest.this.video.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
    }
}

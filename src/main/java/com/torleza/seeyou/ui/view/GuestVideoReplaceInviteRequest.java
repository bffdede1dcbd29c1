/*
 * Sends a PUT whose body carries the invited uid, the sex and a to_pos of 0, built from the api id
 * and path arguments given. On success it toasts that the invite went out and posts a
 * StartInviteTimeoutEvent with the uid and nickname, so a listener can time the invite; on failure
 * it toasts the server's message.
 */
package com.torleza.seeyou.ui.view;

import android.widget.Toast;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.event.StartInviteTimeoutEvent;
import com.torleza.seeyou.model.response.RoomQuePosResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;

/**
 * Invites a user to the head of the queue of the given sex, where they go live in place of the
 * seat's guest once they accept.
 */
class GuestVideoReplaceInviteRequest extends PUT<RoomQuePosResponse> {
    final GuestVideo video;
    final long uid;
    final int sex;
    final String nickname;

    GuestVideoReplaceInviteRequest(GuestVideo video, int apiId, Object[] pathArgs, long uid, int sex, String nickname) {
        super(apiId, pathArgs);
        this.video = video;
        this.uid = uid;
        this.sex = sex;
        this.nickname = nickname;
        // The body params are filled in the constructor, before send, so every request made from
        // this class carries the same three keys.
        params.put("uid", uid);
        params.put("sex", sex);
        params.put("to_pos", 0);
        successCallback = new RequestEx.Success<RoomQuePosResponse>() {
            @Override
            public void onSuccess(int code, RoomQuePosResponse response) {
                Toast.makeText(GuestVideoReplaceInviteRequest.this.video.getContext(), "已发出邀请信息", Toast.LENGTH_SHORT).show();
                // The nickname is used only here, so the listener that handles the timeout can
                // name the invited user without looking it up.
                EventMgr.INSTANCE.post(new StartInviteTimeoutEvent(GuestVideoReplaceInviteRequest.this.uid, GuestVideoReplaceInviteRequest.this.nickname));
            }
        };
        failListener = new RequestEx.Fail() {
            @Override
            public void onFail(int code, String msg) {
                // The server's message is shown unchanged; no retry is made.
                Toast.makeText(GuestVideoReplaceInviteRequest.this.video.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
    }
}

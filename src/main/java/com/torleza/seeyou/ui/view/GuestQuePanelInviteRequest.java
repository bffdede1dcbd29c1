/*
 * Builds the PUT request that invites a user into a queue panel's queue, sending the uid and, for
 * a non-negative position, the target slot. On success it shows a toast and posts a
 * StartInviteTimeoutEvent carrying the user's id and nickname, so other code can time the invite.
 */
package com.torleza.seeyou.ui.view;

import android.widget.Toast;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.event.StartInviteTimeoutEvent;
import com.torleza.seeyou.model.response.RoomQuePosResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;

class GuestQuePanelInviteRequest extends PUT<RoomQuePosResponse> {
    final GuestQuePanel panel;
    final long userId;
    final int toPos;
    final String nickname;

    /**
     * userId and nickname are kept for the timeout event; toPos only decides here whether to_pos
     * is sent.
     */
    GuestQuePanelInviteRequest(GuestQuePanel panel, int apiId, Object[] pathArgs, long userId, int toPos, String nickname) {
        super(apiId, pathArgs);
        this.panel = panel;
        this.userId = userId;
        this.toPos = toPos;
        this.nickname = nickname;
        this.params.put("uid", userId);
        // a negative position leaves the queue slot to the server
        if(toPos >= 0) {
            this.params.put("to_pos", toPos);
        }

        // Codes 0 and 320 are set on the request together with the success callback.
        this.codes = new Integer[]{0, 320};
        this.successCallback = new RequestEx.Success<RoomQuePosResponse>() {
            @Override
            public void onSuccess(int code, RoomQuePosResponse response) {
                this.showInviteSent(code, response);
            }

            public void showInviteSent(int code, RoomQuePosResponse response) {
                Toast.makeText(GuestQuePanelInviteRequest.this.panel.getContext(), "已发出邀请信息", Toast.LENGTH_SHORT).show();
                EventMgr.INSTANCE.post(new StartInviteTimeoutEvent(GuestQuePanelInviteRequest.this.userId, GuestQuePanelInviteRequest.this.nickname));
            }
        };
    }
}

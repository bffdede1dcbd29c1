/*
 * Builds the PUT request that moves a guest from one queue slot to another, sending uid, from_pos
 * and to_pos. On success the panel title reports the new slot unless the target is slot 0. On
 * failure the server message is toasted and a QueRevertEvent for the panel's side is posted so the
 * shown queue can be restored.
 */
package com.torleza.seeyou.ui.view;

import android.widget.Toast;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.QueRevertEvent;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;

class GuestQuePanelQueueMoveRequest extends PUT<ResponseEx> {
    final GuestQuePanel panel;
    final long userId;
    final int fromPos;
    final int toPos;

    GuestQuePanelQueueMoveRequest(GuestQuePanel panel, int apiId, Object[] pathArgs, long userId, int fromPos, int toPos) {
        super(apiId, pathArgs);
        this.panel = panel;
        this.userId = userId;
        this.fromPos = fromPos;
        this.toPos = toPos;
        this.params.put("uid", userId);
        this.params.put("from_pos", fromPos);
        this.params.put("to_pos", toPos);
        this.successCallback = new RequestEx.Success<ResponseEx>() {
            @Override
            public void onSuccess(int code, ResponseEx response) {
                this.onMoveSuccess(code, response);
            }

            public void onMoveSuccess(int code, ResponseEx response) {
                // Slot 0 gets no title; for toPos 3, the title is built from the prefix, 3 and the
                // suffix.
                if(GuestQuePanelQueueMoveRequest.this.toPos != 0) {
                    GuestQuePanelQueueMoveRequest.this.panel.setTitleWithCount("已拖拽嘉宾至", GuestQuePanelQueueMoveRequest.this.toPos, "号位置");
                }

            }
        };
        this.failListener = new RequestEx.Fail() {
            @Override
            public void onFail(int code, String message) {
                Toast.makeText(GuestQuePanelQueueMoveRequest.this.panel.getContext(), message, Toast.LENGTH_SHORT).show();
                // The revert follows the toast so the displayed order can be put back after the
                // server refuses the move.
                EventMgr.INSTANCE.post(new QueRevertEvent(GuestQuePanelQueueMoveRequest.this.panel.female));
            }
        };
    }
}

/*
 * Checks, just before a join, whether the room's guest queue is locked for the current user's
 * gender. The GET is sent with the given request code and room id. On success, the lock flag
 * matching the logged-in user's gender is compared with 1. Only an unlocked queue opens
 * CheckPermissionDialog, with the activity as its callback. A failure shows the server's message.
 */
package com.torleza.seeyou.ui.room;

import android.widget.Toast;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.model.response.UserCurrentRoomInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.common.CheckPermissionDialog;

/**
 * Reads the room from the server before a join: a locked queue on the user's side refuses it,
 * otherwise the live permissions are asked for, and lpos 1 then joins the queue.
 */
class RoomActivityQueueLockCheckRequest extends GET<UserCurrentRoomInfoResponse> {
    final RoomActivity activity;

    RoomActivityQueueLockCheckRequest(RoomActivity activity, int requestCode, long roomId) {
        super(requestCode, roomId);
        this.activity = activity;
        this.successCallback = new RequestEx.Success<UserCurrentRoomInfoResponse>() {
            @Override
            public void onSuccess(int code, UserCurrentRoomInfoResponse response) {
                RoomInfo info = response.roomInfo;
                boolean female = Room.isFemale(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.gender);
                // For example, a female user with femaleQueueLocked equal to 1 gets the toast;
                // maleQueueLocked is not looked at.
                if ((female ? info.femaleQueueLocked : info.maleQueueLocked) == 1) {
                    Toast.makeText(RoomActivityQueueLockCheckRequest.this.activity, "嘉宾队列已被主持人锁定，暂时无法加入", Toast.LENGTH_SHORT).show();
                } else {
                    CheckPermissionDialog.show(RoomActivityQueueLockCheckRequest.this.activity, 0, 1, "参加嘉宾队列需要以下权限",
                            RoomActivityQueueLockCheckRequest.this.activity);
                }
            }
        };
        this.failListener = new RequestEx.Fail() {
            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(RoomActivityQueueLockCheckRequest.this.activity, msg, Toast.LENGTH_SHORT).show();
            }
        };
    }
}

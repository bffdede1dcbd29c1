package com.torleza.seeyou.ui.room;

import android.widget.Toast;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.DELETE;

/**
 * The join button after login: while it shows "离开" the user leaves the guest queue, otherwise the
 * join starts with a fresh look at the room. The button itself changes on the queue push.
 */
class RoomActivityJoinLeaveQueueRunnable implements Runnable {
    final RoomActivity activity;

    RoomActivityJoinLeaveQueueRunnable(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Not selected means the user is not in the queue, so the join flow opens instead of a
        // leave request.
        if (!activity.isJoinButtonSelected()) {
            activity.showRoomDialog();
            return;
        }
        // The queue is left by room id and the logged-in uid. No success callback is set, and only
        // a failure message is shown here.
        new DELETE<ResponseEx>(R.string.url_room_remove_mic, activity.room.getRoomId(), LoginMgr.INSTANCE.getUid()) {
            {
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                };
            }
        }.send();
    }
}

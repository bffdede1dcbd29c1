package com.torleza.seeyou.ui.room;

import android.widget.Toast;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.RoomQueueJoinResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.view.GuestQuePanel;

import java.util.Locale;

/**
 * Runs once the queue panel is open and puts the user into the queue; a refused join closes the
 * panel again. The queue push then shows the user in the panel.
 */
class RoomActivityJoinQueueRunnable implements Runnable {
    final RoomActivity activity;
    final long roomId;
    final GuestQuePanel panel;

    RoomActivityJoinQueueRunnable(RoomActivity activity, long roomId, GuestQuePanel panel) {
        this.activity = activity;
        this.roomId = roomId;
        this.panel = panel;
    }

    @Override
    public void run() {
        // The join is keyed by roomId alone, as captured when this runnable was built.
        new PUT<RoomQueueJoinResponse>(R.string.up_room_que, roomId) {
            {
                successCallback = new RequestEx.Success<RoomQueueJoinResponse>() {
                    @Override
                    public void onSuccess(int code, RoomQueueJoinResponse response) {
                        // pos is zero-based, so the first place shows as 1.
                        Toast.makeText(activity, String.format(Locale.CHINA, "你已加入嘉宾队列第%d位",
                                response.position + 1), Toast.LENGTH_SHORT).show();
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        // The panel opened before the join, so a refused join must close it again
                        // or it stays open.
                        panel.closePanel();
                    }
                };
            }
        }.send();
    }
}

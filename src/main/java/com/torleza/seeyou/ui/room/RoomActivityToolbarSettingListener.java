/*
 * Handles the room toolbar's setting actions. Closing the room exits at once for the audience,
 * while any other role must confirm in a dialog first. Editing room info opens
 * RoomSettingActivity. The settings reset action sends a PATCH that switches the presenter seat
 * lock.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.constant.RoomActor;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.zhy.http.okhttp.OkHttpUtils;

class RoomActivityToolbarSettingListener implements RoomToolbarView.RoomSettingListener {
    final RoomActivity activity;

    RoomActivityToolbarSettingListener(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRoomClosed() {
        // Any role other than AUDIENCE must confirm before exiting; AUDIENCE exits at once.
        if (activity.room.getMyRole() != RoomActor.AUDIENCE) {
            // Only the positive button calls Room.exit; the negative button has no listener of its
            // own.
            new CommonDialogFragment.Builder(activity)
                    .setMessage("退出房间将中止直播，是否继续？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Room.exit(true);
                        }
                    }).show();
        } else {
            Room.exit(true);
        }
    }

    @Override
    public void onRoomInfoEdited() {
        RoomSettingActivity.start(activity);
    }

    @Override
    public void onRoomSettingsReset() {
        // Any request still in flight under this tag is cancelled first, so only the newest lock
        // request can complete.
        OkHttpUtils.getInstance().cancelTag("switchRoomLock");
        // The lock state is read once and captured as final for the anonymous request's
        // initializer block.
        final boolean seatLocked = activity.room.isPresenterSeatLocked();
        new PATCH<ResponseEx>(R.string.api_room_seat_lock, new Object[]{activity.room.getRoomId()}) {
            {
                // Currently locked sends type 3, unlocked sends type 2; the tag lets the next call
                // cancel this request.
                params.put("type", seatLocked ? 3 : 2);
                tag = "switchRoomLock";
            }
        }.send();
    }
}

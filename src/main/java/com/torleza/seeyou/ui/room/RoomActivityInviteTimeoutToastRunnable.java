/*
 * Runnable that shows a short toast saying the user named by event.nick turned down the guest
 * invitation; it must run on the UI thread.
 */
package com.torleza.seeyou.ui.room;

import android.widget.Toast;

import com.torleza.seeyou.model.event.StartInviteTimeoutEvent;

class RoomActivityInviteTimeoutToastRunnable implements Runnable {
    final RoomActivity activity;
    final StartInviteTimeoutEvent event;

    RoomActivityInviteTimeoutToastRunnable(RoomActivity activity, StartInviteTimeoutEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "用户" + event.nick + "拒绝了成为交友嘉宾的邀请", Toast.LENGTH_SHORT).show();
    }
}

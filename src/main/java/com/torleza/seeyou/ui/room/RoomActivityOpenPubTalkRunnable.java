package com.torleza.seeyou.ui.room;

/**
 * Deferred task that shows the public talk input.
 */
class RoomActivityClosure19 implements Runnable {
    final RoomActivity activity;

    RoomActivityClosure19(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mPubTalkBar.showInput();
    }
}

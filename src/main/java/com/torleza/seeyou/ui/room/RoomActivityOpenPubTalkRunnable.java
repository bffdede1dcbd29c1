/*
 * Shows the public talk input bar, which needs mPubTalkBar to be bound when run.
 */
package com.torleza.seeyou.ui.room;

class RoomActivityOpenPubTalkRunnable implements Runnable {
    final RoomActivity activity;

    RoomActivityOpenPubTalkRunnable(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mPubTalkBar.showInput();
    }
}

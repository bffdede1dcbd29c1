package com.torleza.seeyou.ui.room;

/**
 * Deferred task that opens the gift basket.
 */
class RoomActivityClosure16 implements Runnable {
    final RoomActivity activity;

    RoomActivityClosure16(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mGiftBasket.open();
    }
}

/*
 * Opens the activity's gift basket; mGiftBasket must be bound, so run between bind and unbind.
 */
package com.torleza.seeyou.ui.room;

class RoomActivityOpenGiftRunnable implements Runnable {
    final RoomActivity activity;

    RoomActivityOpenGiftRunnable(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mGiftBasket.open();
    }
}

/*
 * Sizes the room content layout to the root layout's pixel width and height, caching them in
 * RoomActivity's static boyVideoIndex and girlVideoIndex.
 */
package com.torleza.seeyou.ui.room;

import android.widget.FrameLayout;

class RoomActivityContentSizeRunnable implements Runnable {
    final RoomActivity activity;

    RoomActivityContentSizeRunnable(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Remember the root layout size once and apply it to the content layout
        if (RoomActivity.boyVideoIndex == 0 && RoomActivity.girlVideoIndex == 0) {
            // If the root still measures 0 by 0, both stay 0 and the next run measures again.
            RoomActivity.boyVideoIndex = activity.mRoomRootLayout.getWidth();
            RoomActivity.girlVideoIndex = activity.mRoomRootLayout.getHeight();
        }

        // Fixed pixel params replace any wrap or match rules.
        activity.mRoomContentLayout.setLayoutParams(new FrameLayout.LayoutParams(RoomActivity.boyVideoIndex, RoomActivity.girlVideoIndex));
    }
}

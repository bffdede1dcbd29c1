/*
 * Refreshes the video manager first, then redraws all videos, so the redraw uses its updated
 * state.
 */
package com.torleza.seeyou.ui.room;

class RoomActivityVideoRefreshRunnable implements Runnable {
    final RoomActivity activity;

    RoomActivityVideoRefreshRunnable(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoMgr.refresh();
        activity.refreshAllVideos();
    }
}

package com.torleza.seeyou.ui.room;

/**
 * Refreshes the video manager before redrawing the videos, so the redraw uses current state.
 */
class RoomActivityClosure10 implements Runnable {
    final RoomActivity activity;

    RoomActivityClosure10(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoMgr.refresh();
        activity.refreshAllVideos();
    }
}

package com.torleza.seeyou.ui.room;

/**
 * Opens the presenter preview once the permissions are granted.
 */
class RoomActivityBePresenterRunnable implements Runnable {
    final RoomActivity activity;

    RoomActivityBePresenterRunnable(RoomActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a dialog, so this runnable must be run on the main thread.
     */
    @Override
    public void run() {
        BePresenterDialog.show(activity);
    }
}

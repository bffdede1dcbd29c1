package com.torleza.seeyou.ui.room;

/**
 * Opens the presenter preview once the permissions are granted.
 */
class RoomActivityClosure6 implements Runnable {
    final RoomActivity activity;

    RoomActivityClosure6(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BePresenterDialog.show(activity);
    }
}

package com.torleza.seeyou.ui.room;

import android.view.View;

/**
 * Click handler that turns the local presenter state off.
 */
class RoomActivityClosure12 implements View.OnClickListener {
    final RoomActivity activity;

    RoomActivityClosure12(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setLocalPresenterState(false);
    }
}

package com.torleza.seeyou.ui.room;

import android.view.View;

/**
 * Click handler that turns the local presenter state on.
 */
class RoomActivityClosure11 implements View.OnClickListener {
    final RoomActivity activity;

    RoomActivityClosure11(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setLocalPresenterState(true);
    }
}

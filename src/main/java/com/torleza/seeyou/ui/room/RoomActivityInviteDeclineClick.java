/*
 * Click listener that sets the activity's local presenter state to false, the decline side of the
 * invite.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

class RoomActivityInviteDeclineClick implements View.OnClickListener {
    final RoomActivity activity;

    RoomActivityInviteDeclineClick(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setLocalPresenterState(false);
    }
}

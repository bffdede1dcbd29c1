/*
 * Click listener that sets the activity's local presenter state to true, the accept side of the
 * invite.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

class RoomActivityInviteAcceptClick implements View.OnClickListener {
    final RoomActivity activity;

    RoomActivityInviteAcceptClick(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setLocalPresenterState(true);
    }
}

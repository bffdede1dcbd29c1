package com.torleza.seeyou.ui.view;

import android.view.View;

/**
 * Cancels switching to the next guest: the seat's guest stays live.
 */
class GuestVideoNextGuestCancelClick implements View.OnClickListener {
    final GuestVideo video;

    GuestVideoNextGuestCancelClick(GuestVideo video) {
        this.video = video;
    }

    /**
     * The stored video is never read, and the click changes no state.
     */
    @Override
    public void onClick(View view) {
        // nothing to undo: the dialog only closes
    }
}

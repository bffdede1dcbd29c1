/*
 * Applies a guest's seat status when the confirm button is tapped. The sex, mic and video flags
 * are fixed when the listener is built, and GuestVideoCameraOffConfirmClick reuses this same step
 * unchanged.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * Confirms turning off the seat's microphone permission.
 */
class GuestVideoMicOffConfirmClick implements View.OnClickListener {
    final GuestVideo video;
    final RoomUserInfo guest;
    final boolean micEnableNow;
    final boolean videoEnableNow;

    GuestVideoMicOffConfirmClick(GuestVideo video, RoomUserInfo guest, boolean micEnableNow, boolean videoEnableNow) {
        this.video = video;
        this.guest = guest;
        this.micEnableNow = micEnableNow;
        this.videoEnableNow = videoEnableNow;
    }

    @Override
    public void onClick(View view) {
        // Uses the flags captured at construction, not values read at tap time, so a status change
        // between showing the dialog and the tap is not seen here.
        video.applyGuestStatus(guest.sex, micEnableNow, videoEnableNow);
    }
}

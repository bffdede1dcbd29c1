package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.domain.RoomUserInfo;

/**
 * Confirms turning off the seat's video permission: the same step as the microphone's.
 */
class GuestVideoCameraOffConfirmClick extends GuestVideoMicOffConfirmClick {

    GuestVideoCameraOffConfirmClick(GuestVideo video, RoomUserInfo guest, boolean micEnableNow, boolean videoEnableNow) {
        // Adds no behavior; a click applies micEnableNow and videoEnableNow exactly as the
        // microphone confirm does.
        super(video, guest, micEnableNow, videoEnableNow);
    }
}

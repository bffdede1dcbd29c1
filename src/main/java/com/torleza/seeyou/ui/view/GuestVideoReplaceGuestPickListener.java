/*
 * Feeds InviteUserDialog from the seat's GuestVideo: the dialog asks which sex to list and which
 * uids to leave out, and a picked user is handed back to GuestVideo.notifyGuest with a sex code.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.ui.room.InviteUserDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the user who replaces this seat's guest: users of the seat's sex, other than the presenter
 * and the two live guests.
 */
class GuestVideoReplaceGuestPickListener implements InviteUserDialog.UserPicker {
    final GuestVideo video;

    GuestVideoReplaceGuestPickListener(GuestVideo video) {
        this.video = video;
    }

    @Override
    public void onUserPicked(long uid, String nickname) {
        // The seat's sex becomes the code passed on: a female seat gives 2, any other seat gives
        // 1.
        video.notifyGuest(uid, nickname, video.female ? 2 : 1);
    }

    @Override
    public boolean pickFemale() {
        return video.female;
    }

    @Override
    public List<Long> getExcludedUids() {
        // Capacity three matches the three lookups below; the list can end up shorter.
        List<Long> uids = new ArrayList<>(3);
        RoomUserInfo info = Room.requireInstance().getPresenter();
        // Each lookup may return null, for example an empty seat, and then that uid is just not
        // added.
        if (info != null) {
            uids.add(info.uid);
        }

        info = Room.requireInstance().getFirstMaleUser();
        if (info != null) {
            uids.add(info.uid);
        }

        info = Room.requireInstance().getFirstFemaleUser();
        if (info != null) {
            uids.add(info.uid);
        }

        return uids;
    }
}

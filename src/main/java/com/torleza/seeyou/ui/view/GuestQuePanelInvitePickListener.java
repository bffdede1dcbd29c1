/*
 * Connects the invite-user dialog to a queue panel. The dialog asks which sex to list and which
 * uids to leave out, and a picked user is passed to the panel's queue request.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.ui.room.InviteUserDialog;

import java.util.ArrayList;
import java.util.List;

class GuestQuePanelInvitePickListener implements InviteUserDialog.UserPicker {
    final GuestQuePanel panel;

    GuestQuePanelInvitePickListener(GuestQuePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onUserPicked(long uid, String nickname) {
        // Sends position -1 when this side's queue already holds users and 0 when it is empty; the
        // invite request leaves out to_pos for -1.
        this.panel.sendQueueRequest(uid, nickname, !Room.requireInstance().getQueueUsers(this.panel.female).isEmpty()?-1:0);
    }

    @Override
    public boolean pickFemale() {
        return this.panel.female;
    }

    @Override
    public List<Long> getExcludedUids() {
        // Leaves out the presenter and the first male and female users. Each is skipped when
        // absent, so the list holds zero to three uids.
        List<Long> uids = new ArrayList<>(3);
        RoomUserInfo info = Room.requireInstance().getPresenter();
        if(info != null) {
            uids.add(Long.valueOf(info.uid));
        }

        info = Room.requireInstance().getFirstMaleUser();
        if(info != null) {
            uids.add(Long.valueOf(info.uid));
        }

        info = Room.requireInstance().getFirstFemaleUser();
        if(info != null) {
            uids.add(Long.valueOf(info.uid));
        }

        return uids;
    }
}

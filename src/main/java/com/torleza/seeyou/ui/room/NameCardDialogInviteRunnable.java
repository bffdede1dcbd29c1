package com.torleza.seeyou.ui.room;

/**
 * Invites the card's user into the queue (inviteRole -1) or onto the first seat (0), then closes
 * the card. The queue request does not depend on the panel's side: the server queues the user by
 * their own sex.
 */
class NameCardDialogInviteRunnable implements Runnable {
    final NameCardDialog dialog;
    final int inviteRole;

    NameCardDialogInviteRunnable(NameCardDialog dialog, int inviteRole) {
        this.dialog = dialog;
        this.inviteRole = inviteRole;
    }

    /**
     * The card must be hosted by a RoomActivity or the cast fails. The name is read from the
     * card's text view, so it is whatever the card shows at that moment. The card closes without
     * waiting for the request's result.
     */
    @Override
    public void run() {
        RoomActivity activity = (RoomActivity) dialog.getActivity();
        activity.mGuestPanel.mBoyPanel.sendQueueRequest(dialog.getArguments().getLong("uid"),
                dialog.mUserName.getText().toString(), inviteRole);
        dialog.dismiss();
    }
}

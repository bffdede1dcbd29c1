/*
 * Runnable that dismisses the given dialog fragment with state loss allowed, so it does not throw
 * after the activity has saved its state.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.ui.common.CommonDialogFragment;

class RoomActivityInviteDialogExpireRunnable implements Runnable {
    final RoomActivity activity;
    final CommonDialogFragment fragment;

    RoomActivityInviteDialogExpireRunnable(RoomActivity activity, CommonDialogFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissAllowingStateLoss();
    }
}

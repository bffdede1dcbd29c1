/*
 * Runnable that opens the personal page of the user whose uid is stored under "uid" in the
 * dialog's arguments. It then dismisses the name card dialog.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.ui.user.UserPersonalPageDialog;

class NameCardDialogPersonalPageRunnable implements Runnable {
    final NameCardDialog dialog;

    NameCardDialogPersonalPageRunnable(NameCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        long uid = dialog.getArguments().getLong("uid");
        UserPersonalPageDialog.show(dialog.getActivity(), uid);
        dialog.dismiss();
    }
}

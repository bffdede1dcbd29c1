package com.torleza.seeyou.ui.room;

import android.view.View;

/**
 * Click listener that runs the Runnable it was given on each click, whichever view was clicked.
 */
class NameCardDialogKickConfirmClick implements View.OnClickListener {
    final NameCardDialog dialog;
    final Runnable action;

    NameCardDialogKickConfirmClick(NameCardDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        this.action.run();
    }

}

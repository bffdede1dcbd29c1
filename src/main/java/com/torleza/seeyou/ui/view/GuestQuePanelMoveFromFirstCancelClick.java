/*
 * Click handler that cancels a move out of the first slot by posting a QueRevertEvent for the
 * panel's side, so listeners can restore the queue; no request is sent.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.event.QueRevertEvent;

class GuestQuePanelMoveFromFirstCancelClick implements View.OnClickListener {
    final GuestQuePanel panel;

    GuestQuePanelMoveFromFirstCancelClick(GuestQuePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        EventMgr.INSTANCE.post(new QueRevertEvent(this.panel.female));
    }
}

package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.event.QueRevertEvent;

/**
 * Click handler that asks listeners to restore the female or male queue shown by this panel.
 */
class GuestQuePanelClosure12 implements View.OnClickListener {
    final GuestQuePanel panel;

    GuestQuePanelClosure12(GuestQuePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        EventMgr.INSTANCE.post(new QueRevertEvent(this.panel.female));
    }
}

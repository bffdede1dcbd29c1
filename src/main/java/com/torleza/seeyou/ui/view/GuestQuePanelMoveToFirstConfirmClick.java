/*
 * Click handler that confirms a move into the first slot by sending the prepared request it was
 * given; each click calls send again.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.network.http.RequestEx;

class GuestQuePanelMoveToFirstConfirmClick implements View.OnClickListener {
    final GuestQuePanel panel;
    final RequestEx request;

    GuestQuePanelMoveToFirstConfirmClick(GuestQuePanel panel, RequestEx request) {
        this.panel = panel;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        this.request.send();
    }
}

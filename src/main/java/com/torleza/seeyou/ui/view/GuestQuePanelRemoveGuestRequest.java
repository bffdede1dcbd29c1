/*
 * Builds the DELETE request that removes a guest from a queue panel's queue; the position only
 * shapes the success title. On success the title reports the removed position unless it is 0. On
 * failure the server message is toasted and a QueRevertEvent for the panel's side is posted.
 */
package com.torleza.seeyou.ui.view;

import android.widget.Toast;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.QueRevertEvent;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.DELETE;

class GuestQuePanelRemoveGuestRequest extends DELETE<ResponseEx> {
    final GuestQuePanel panel;
    final int position;

    GuestQuePanelRemoveGuestRequest(GuestQuePanel panel, int apiId, Object[] pathArgs, int position) {
        super(apiId, pathArgs);
        this.panel = panel;
        this.position = position;
        this.successCallback = new RequestEx.Success<ResponseEx>() {
            @Override
            public void onSuccess(int code, ResponseEx response) {
                this.onDeleteSuccess(code, response);
            }

            public void onDeleteSuccess(int code, ResponseEx response) {
                // Position 0 gets no title; for position 2, the title is built from the prefix, 2
                // and the suffix.
                if(GuestQuePanelRemoveGuestRequest.this.position != 0) {
                    GuestQuePanelRemoveGuestRequest.this.panel.setTitleWithCount("已删除", GuestQuePanelRemoveGuestRequest.this.position, "号嘉宾");
                }
            }
        };
        this.failListener = new RequestEx.Fail() {
            @Override
            public void onFail(int code, String message) {
                Toast.makeText(GuestQuePanelRemoveGuestRequest.this.panel.getContext(), message, Toast.LENGTH_SHORT).show();
                EventMgr.INSTANCE.post(new QueRevertEvent(GuestQuePanelRemoveGuestRequest.this.panel.female));
            }
        };
    }
}

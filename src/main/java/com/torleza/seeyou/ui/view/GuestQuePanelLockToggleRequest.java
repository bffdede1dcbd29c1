/*
 * Builds the PATCH request that flips the lock of one side's queue, choosing the type from the
 * room's current lock state; success only logs.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.utils.Logging;

class GuestQuePanelLockToggleRequest extends PATCH<ResponseEx> {
    final GuestQuePanel panel;

    GuestQuePanelLockToggleRequest(GuestQuePanel panel, int apiId, Object... pathArgs) {
        super(apiId, pathArgs);
        this.panel = panel;
        // Type 2 when the queue is unlocked and 3 when locked, read when the request is built, not
        // when it is sent.
        this.params.put("type", !Room.requireInstance().isQueueLocked(panel.female)?2:3);
        // sex is 1 for the male panel and 2 for the female panel.
        this.params.put("sex", !panel.female?1:2);
        this.successCallback = new RequestEx.Success<ResponseEx>() {
            @Override
            public void onSuccess(int code, ResponseEx response) {
                this.onLockStatusChanged(code, response);
            }

            public void onLockStatusChanged(int code, ResponseEx response) {
                Logging.d("changed queue lock status loadList.");
            }
        };
    }
}

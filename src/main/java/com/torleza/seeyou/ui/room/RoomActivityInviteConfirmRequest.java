/*
 * PATCH request of type 2 that sends the invite answer as confirm, 1 for true and 0 for false; id
 * and arguments pass unchanged to PATCH.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PATCH;

class RoomActivityInviteConfirmRequest extends PATCH<ResponseEx> {
    final RoomActivity activity;
    final boolean confirm;

    RoomActivityInviteConfirmRequest(RoomActivity activity, int id, Object[] arguments, boolean confirm) {
        super(id, arguments);
        this.activity = activity;
        this.confirm = confirm;
        params.put("type", 2);
        params.put("confirm", confirm ? 1 : 0);
    }
}

/*
 * PATCH request of type 1 that reports the room's living status. The room_id is taken from
 * activity.room when the request is built, so the room must already be set. The status is sent as
 * given. A success only writes a debug log with that status, and no failure listener is set here.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.utils.Logging;

class RoomActivityLivingStatusRequest extends PATCH<ResponseEx> {
    final RoomActivity activity;
    final int status;

    RoomActivityLivingStatusRequest(RoomActivity activity, int id, Object[] arguments, int status) {
        super(id, arguments);
        this.activity = activity;
        this.status = status;
        params.put("type", 1);
        params.put("room_id", activity.room.getRoomId());
        params.put("status", status);
        // The captured status field supplies the value in the log line.
        successCallback = new RequestEx.Success() {
            @Override
            public void onSuccess(int id, Object response) {
                logResponse(id, (ResponseEx) response);
            }

            public void logResponse(int id, ResponseEx response) {
                Logging.d("set living status to " + status + " successful.");
            }
        };
    }
}

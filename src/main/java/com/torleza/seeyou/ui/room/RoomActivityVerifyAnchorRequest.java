package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PATCH;

/**
 * PATCH with type 3 that reports the user's video id in this room; onSuccess runs once the server
 * has it.
 */
class RoomActivityVerifyAnchorRequest extends PATCH<ResponseEx> {
    final RoomActivity activity;
    final long vid;
    final Runnable onSuccess;

    RoomActivityVerifyAnchorRequest(RoomActivity activity, int id, Object[] arguments, long vid, Runnable onSuccess) {
        super(id, arguments);
        this.activity = activity;
        this.vid = vid;
        this.onSuccess = onSuccess;
        // The vid is sent as given; the success runnable below runs only after the server accepts
        // it.
        params.put("type", 3);
        params.put("vid", vid);
        successCallback = new RequestEx.Success<ResponseEx>() {
            @Override
            public void onSuccess(int code, ResponseEx response) {
                // On failure no callback is set, so onSuccess never runs.
                RoomActivityVerifyAnchorRequest.this.onSuccess.run();
            }
        };
    }
}

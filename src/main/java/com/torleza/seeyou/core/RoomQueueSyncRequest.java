package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.RoomQueResponse;
import com.torleza.seeyou.network.request.GET;

/**
 * GET that refreshes both queues of the current room.
 */
final class RoomQueueSyncRequest extends GET<RoomQueResponse> {

    final Runnable onSuccess;

    RoomQueueSyncRequest(int tasknum, Object[] param, Runnable onSuccess) {
        super(tasknum, param);
        // onSuccess may be null.
        this.onSuccess = onSuccess;

        // Uses syncTag, not room_tag, so exiting cancels it through OkHttpUtils.
        this.tag = Room.syncTag;
        this.successCallback = new RoomQueueSyncSuccess(this);
        // After runs whatever the result, so pending tasks keep draining even if a sync fails.
        this.after = new RoomQueueSyncDoneListener(this);
    }
}

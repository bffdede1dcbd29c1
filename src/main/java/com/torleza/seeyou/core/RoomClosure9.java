package com.torleza.seeyou.core;

import com.torleza.seeyou.model.response.RoomQueResponse;
import com.torleza.seeyou.network.request.GET;

final class RoomClosure9 extends GET<RoomQueResponse> {

    final Runnable onSuccess;

    RoomClosure9(int tasknum, Object[] param, Runnable onSuccess) {
        super(tasknum, param);
        this.onSuccess = onSuccess;

        // Uses syncTag, not room_tag, so exiting cancels it through OkHttpUtils.
        this.tag = Room.syncTag;
        this.successCallback = new RoomClosure9x1(this);
        // After runs whatever the result, so pending tasks keep draining even if a sync fails.
        this.after = new RoomClosure9x2(this);
    }
}

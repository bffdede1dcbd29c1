/*
 * Final enter step: posts an after-enter event, opens the room screen, registers the room with the
 * push manager and schedules Room.instance on the main handler. A user who is not logged in also
 * sends a visit request with the wrapper. Its Return is never called, so the chain ends here.
 */
package com.torleza.seeyou.core;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.event.AfterEnterRoomEvent;
import com.torleza.seeyou.network.PushMgr;
import com.torleza.seeyou.ui.room.RoomActivity;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

/**
 * 进入房间成功, 直接跳转到RoomActivity
 */
final class RoomEnterFinishStep
       implements Task<RoomInfoWrapper, Void> {

    final FragmentActivity activity;

    RoomEnterFinishStep(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(RoomInfoWrapper wrapper, Return<Void> r) {
        EventMgr.INSTANCE.post(new AfterEnterRoomEvent());
        activity.startActivity(new Intent(activity, RoomActivity.class));
        PushMgr.INSTANCE.enterRoom(Room.requireInstance());

        // 0.5 ~ 1.5 小时之后执行
        long delay = (long) ((Room.random.nextFloat() + 0.5) * 3600000);
        // nextFloat is 0.0 up to just under 1.0, so the delay runs from 1,800,000 ms up to just
        // under 5,400,000 ms; for example, 0.25 gives 0.75 × 3600000 = 2,700,000 ms. Exit cleanup
        // removes this callback.
        Room.mainHandler.postDelayed(Room.instance, delay);

        // An anonymous visitor enters too; the visit is recorded (PUT /api/rooms/visits, held in
        // R.string.network_error) once the room screen has started.
        if (!LoginMgr.INSTANCE.isAuthenticated()) {
            new RoomVisitRequest(this, R.string.network_error, new Object[0], wrapper).send();
        }
    }
}

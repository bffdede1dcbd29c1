/*
 * Sorts the enter reply by code. 24 shows a toast with the minutes left before re-entry and stops
 * the chain. 304 opens a password dialog whose listener sends the enter again. Any other code
 * passes the reply on unchanged.
 */
package com.torleza.seeyou.core;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.ui.room.EnterRoomDialog;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

import java.util.Locale;

/**
 * 处理进入房间请求的返回
 */
final class RoomEnterResultStep
       implements Task<EnterRoomResponse, EnterRoomResponse> {

    final FragmentActivity activity;
    final long roomId;

    RoomEnterResultStep(FragmentActivity activity, long roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public void run(EnterRoomResponse enterResponse, Return<EnterRoomResponse> r) {
        if (enterResponse.code == 24) {
            // The wait in minutes is never below 1: 45 s gives 1, and 150 s gives 150 / 60 = 2
            // because integer division drops the remainder.
            int kickedMsgs = enterResponse.kickedRemainSecs < 60 ? 1 :
                    enterResponse.kickedRemainSecs / 60;
            String tip = "你被踢出了房间, 还要%d分钟才能进入房间";
            String kickStr = String.format(Locale.CHINA, tip, kickedMsgs);
            Toast.makeText(activity, kickStr, Toast.LENGTH_SHORT).show();
        } else if (enterResponse.code == 304) {
            EnterRoomDialog.openEnterDialog(activity, new RoomPasswordEnterListener(this, r));
        } else {
            r.accept(enterResponse);
        }
    }
}

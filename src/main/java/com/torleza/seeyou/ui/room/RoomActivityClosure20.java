package com.torleza.seeyou.ui.room;

import android.widget.Toast;

/**
 * Maps the role to a magic face type: 4 to 1, 25 to 2, 26 to 3.
 */
class RoomActivityClosure20 implements Runnable {
    final RoomActivity activity;

    RoomActivityClosure20(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Magic face type depends on the current role
        int type;
        switch (activity.room.getMyRole()) {
            case 4:
                type = 1;
                break;
            case 25:
                type = 2;
                break;
            case 26:
                type = 3;
                break;
            default:
                // Other roles get a toast and no face is shown.
                Toast.makeText(activity, "只有直播嘉宾和主持人才能使用魔法表情", Toast.LENGTH_SHORT).show();
                return;
        }
        activity.magicFace.show(type);
    }
}

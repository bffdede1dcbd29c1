package com.torleza.seeyou.ui.room;

import android.widget.Toast;
import com.torleza.seeyou.model.constant.RoomActor;

/**
 * Maps the role to a magic face type: PRESENTER to 1, BOY to 2, GIRL to 3.
 */
class RoomActivityOpenMagicFaceRunnable implements Runnable {
    final RoomActivity activity;

    RoomActivityOpenMagicFaceRunnable(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Magic face type depends on the current role
        int type;
        switch (activity.room.getMyRole()) {
            case RoomActor.PRESENTER:
                type = 1;
                break;
            case RoomActor.BOY:
                type = 2;
                break;
            case RoomActor.GIRL:
                type = 3;
                break;
            default:
                // Other roles get a toast and no face is shown.
                Toast.makeText(activity, "只有直播嘉宾和主持人才能使用魔法表情", Toast.LENGTH_SHORT).show();
                return;
        }
        // The type number is the value handed to show, which checks the playing set against it.
        activity.magicFace.show(type);
    }
}

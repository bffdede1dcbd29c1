package com.torleza.seeyou.ui.room;

import android.content.Intent;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.POST;

import java.util.Locale;

/**
 * Tells the server the room is being shared, then hands the room's share link to the system share
 * sheet.
 */
class RoomActivityShareRequest extends POST<ResponseEx> {
    final RoomActivity activity;
    final long roomId;

    RoomActivityShareRequest(RoomActivity activity, int requestCode, long roomId) {
        // The room id goes into the request arguments; it is also kept for formatting the share
        // text.
        super(requestCode, roomId);
        this.activity = activity;
        this.roomId = roomId;
        this.successCallback = new RequestEx.Success<ResponseEx>() {
            @Override
            public void onSuccess(int code, ResponseEx response) {
                // The share sheet opens only after the server accepts the call. No fail listener
                // is set, so a failure opens nothing.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // share_URL may hold a %d for the room id.
                intent.putExtra(Intent.EXTRA_TEXT, String.format(Locale.CHINA,
                        RoomActivityShareRequest.this.activity.mShareURL, RoomActivityShareRequest.this.roomId));
                // The chooser lets the user pick an app each time rather than using a default.
                RoomActivityShareRequest.this.activity.startActivity(Intent.createChooser(intent, "分享房间"));
            }
        };
    }
}

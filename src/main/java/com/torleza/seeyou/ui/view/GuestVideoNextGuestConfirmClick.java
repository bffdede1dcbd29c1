package com.torleza.seeyou.ui.view;

import android.view.View;
import android.widget.Toast;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.DELETE;

/**
 * Confirms switching to the next guest: the seat's guest is taken off the queue, so the next one
 * in the queue goes live.
 */
class GuestVideoNextGuestConfirmClick implements View.OnClickListener {
    final GuestVideo video;
    final long uid;

    GuestVideoNextGuestConfirmClick(GuestVideo video, long uid) {
        this.video = video;
        this.uid = uid;
    }

    @Override
    public void onClick(View view) {
        // The room id and uid are read at click time and go in as path arguments; no body
        // parameters are sent.
        new DELETE<ResponseEx>(R.string.url_room_remove_mic, video.room.getRoomId(), uid) {
            {
                // No success callback is set, so a successful request leaves this view unchanged.
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(video.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                };
            }
        }.send();
    }
}

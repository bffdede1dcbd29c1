/*
 * Click listener that sends a DELETE naming the current room and the uid from the card's
 * arguments. Success dismisses the card. Failure shows the server's message and leaves the card
 * open.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;
import android.widget.Toast;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.DELETE;

/**
 * Confirmed removal of the presenter shown on the card; the card closes once the server accepts.
 */
class NameCardDialogRemovePresenterClick implements View.OnClickListener {
    final NameCardDialog dialog;

    NameCardDialogRemovePresenterClick(NameCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The room and uid are read at click time, not when the listener is built.
        new DELETE<ResponseEx>(R.string.api_room_remove_presenter, Room.requireInstance().getRoomId(),
                dialog.getArguments().getLong("uid")) {
            {
                // Tags the request with the dialog, like the card's other requests.
                tag = dialog;
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int code, ResponseEx response) {
                        dialog.dismiss();
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(dialog.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                };
            }
        }.send();
    }
}

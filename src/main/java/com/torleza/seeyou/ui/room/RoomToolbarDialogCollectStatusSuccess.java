/*
 * Applies the favorite-status reply to the dialog's buttons: if the reply's first room is the
 * current room, the unfavorite button is shown and the favorite button hidden.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.model.response.RoomCollectResponse;
import com.torleza.seeyou.network.http.RequestEx;

class RoomToolbarDialogCollectStatusSuccess implements RequestEx.Success {
          final RoomToolbarDialogCollectStatusRequest owner;

          RoomToolbarDialogCollectStatusSuccess(RoomToolbarDialogCollectStatusRequest owner) {
            this.owner = owner;
          }

          @Override
          public void onSuccess(int requestId, Object result) {
            onCollectStatus(requestId, (RoomCollectResponse) result);
          }

          public void onCollectStatus(int requestId, RoomCollectResponse response) {
            // An empty list leaves the defaults from onCreateView: unfavorite hidden, favorite as
            // inflated.
            if (response.roomInfos.isEmpty()) {
              return;
            }
            // Only the first entry is checked; for example, if the current room is 42 and the list
            // starts with room 42, the buttons swap, while starting with room 7 leaves them
            // unchanged.
            RoomInfo info = response.roomInfos.get(0);
            if (info != null && info.roomId == Room.requireInstance().getRoomId()) {
              owner.owner.mBtnCancelCollectRoom.setVisibility(View.VISIBLE);
              owner.owner.mBtnCollectRoom.setVisibility(View.GONE);
            }
          }
        }

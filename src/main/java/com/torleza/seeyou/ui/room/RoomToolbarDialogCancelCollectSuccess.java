/*
 * Handles a successful unfavorite: it deletes the room from the local favorite-rooms table, shows
 * a short toast and dismisses the dialog. It reaches the dialog through owner.owner.owner, which
 * is request, then runnable, then dialog.
 */
package com.torleza.seeyou.ui.room;

import android.widget.Toast;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

class RoomToolbarDialogCancelCollectSuccess implements RequestEx.Success {
            final RoomToolbarDialogCancelCollectRequest owner;

            RoomToolbarDialogCancelCollectSuccess(RoomToolbarDialogCancelCollectRequest owner) {
              this.owner = owner;
            }

            @Override
            public void onSuccess(int requestId, Object result) {
              // The result is cast to ResponseEx, matching the request's declared response type.
              onUncollected(requestId, (ResponseEx) result);
            }

            public void onUncollected(int requestId, ResponseEx response) {
              // The room id is read from the current Room when the response arrives, not captured
              // when the request was sent.
              SQLiteMgr.getInstance()
                .getFavoriteRoomsTable()
                .removeFromFavorite(Room.requireInstance().getRoomId());
              Toast.makeText(owner.owner.owner.getContext(), "已取消收藏", Toast.LENGTH_SHORT)
                .show();
              owner.owner.owner.dismiss();
            }
          }

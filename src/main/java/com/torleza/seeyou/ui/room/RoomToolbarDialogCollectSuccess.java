/*
 * Handles a successful favorite POST: it stores a copy of the current room's info in the local
 * favorite-rooms table, shows a short toast, then dismisses the dialog reached via request,
 * runnable and dialog.
 */
package com.torleza.seeyou.ui.room;

import android.widget.Toast;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

class RoomToolbarDialogCollectSuccess implements RequestEx.Success {
          final RoomToolbarDialogCollectRequest owner;

          RoomToolbarDialogCollectSuccess(RoomToolbarDialogCollectRequest owner) {
            this.owner = owner;
          }

          @Override
          public void onSuccess(int requestId, Object result) {
            onCollected(requestId, (ResponseEx) result);
          }

          public void onCollected(int requestId, ResponseEx response) {
            // 保存到数据库
            SQLiteMgr.getInstance()
              .getFavoriteRoomsTable()
              .addToFavorite(Room.requireInstance().getRoomInfoCopy());
            Toast.makeText(owner.owner.owner.getContext(), "已收藏成功", Toast.LENGTH_SHORT)
              .show();
            owner.owner.owner.dismiss();
          }
        }

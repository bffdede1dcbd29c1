package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * Failure handler for the collect POST. It closes the dialog without a toast and without any local
 * write.
 */
class RoomToolbarDialog$1$1$2 implements RequestEx.Fail {
          final RoomToolbarDialog$1$1 owner;

          RoomToolbarDialog$1$1$2(RoomToolbarDialog$1$1 owner) {
            this.owner = owner;
          }

          @Override
          public void onFail(int requestId, String message) {
            owner.owner.owner.dismiss();
          }
        }

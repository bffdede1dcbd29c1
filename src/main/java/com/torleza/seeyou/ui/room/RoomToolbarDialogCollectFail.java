/*
 * Failure listener for the favorite POST; it closes the dialog via request, runnable and dialog,
 * and the failure message is not shown.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.network.http.RequestEx;

class RoomToolbarDialogCollectFail implements RequestEx.Fail {
          final RoomToolbarDialogCollectRequest owner;

          RoomToolbarDialogCollectFail(RoomToolbarDialogCollectRequest owner) {
            this.owner = owner;
          }

          @Override
          public void onFail(int requestId, String message) {
            owner.owner.owner.dismiss();
          }
        }

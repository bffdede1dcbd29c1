/*
 * DELETE request that removes the current room from the user's favorites; its success callback
 * updates local storage and closes the dialog.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.DELETE;

class RoomToolbarDialogCancelCollectRequest extends DELETE<ResponseEx> {
        final RoomToolbarDialogCancelCollectRunnable owner;

        RoomToolbarDialogCancelCollectRequest(RoomToolbarDialogCancelCollectRunnable owner, int apiId, Object... args) {
          super(apiId, args);
          this.owner = owner;
          successCallback = new RoomToolbarDialogCancelCollectSuccess(this);
        }
      }

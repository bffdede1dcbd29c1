package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.DELETE;

/**
 * Cancel-collect request. There is no fail listener, so the dialog stays open on failure.
 */
class RoomToolbarDialog$2$1 extends DELETE<ResponseEx> {
        final RoomToolbarDialog$2 owner;

        RoomToolbarDialog$2$1(RoomToolbarDialog$2 owner, int apiId, Object... args) {
          super(apiId, args);
          this.owner = owner;
          successCallback = new RoomToolbarDialog$2$1$1(this);
        }
      }

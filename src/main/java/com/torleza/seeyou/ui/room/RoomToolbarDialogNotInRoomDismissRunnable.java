/*
 * Posted by onCreateView when no room is active; run dismisses the dialog.
 */
package com.torleza.seeyou.ui.room;

class RoomToolbarDialogNotInRoomDismissRunnable implements Runnable {
      final RoomToolbarDialog owner;

      RoomToolbarDialogNotInRoomDismissRunnable(RoomToolbarDialog owner) {
        this.owner = owner;
      }

      @Override
      public void run() {
        owner.dismiss();
      }
    }

package com.torleza.seeyou.ui.room;

/**
 * Posted dismissal used when the dialog is opened outside a room.
 */
class RoomToolbarDialog$3 implements Runnable {
      final RoomToolbarDialog owner;

      RoomToolbarDialog$3(RoomToolbarDialog owner) {
        this.owner = owner;
      }

      @Override
      public void run() {
        owner.dismiss();
      }
    }

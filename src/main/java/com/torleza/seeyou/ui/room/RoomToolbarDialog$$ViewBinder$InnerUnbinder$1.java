/*
 * Click handler bound to the dialog's cancel-collect button; ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the dialog's
 * cancelCollectRoom.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomToolbarDialog$$ViewBinder$InnerUnbinder$1 extends DebouncingOnClickListener {
    final RoomToolbarDialog$$ViewBinder.InnerUnbinder unbinder;

    final RoomToolbarDialog owner;

    RoomToolbarDialog$$ViewBinder$InnerUnbinder$1(RoomToolbarDialog$$ViewBinder.InnerUnbinder unbinder, RoomToolbarDialog owner) {
      super();
      this.unbinder = unbinder;
      this.owner = owner;
    }

    @Override
    public void doClick(View view) {
      owner.cancelCollectRoom();
    }
  }

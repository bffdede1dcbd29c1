/*
 * Click handler bound to the edit_btn view; ButterKnife's DebouncingOnClickListener filters rapid
 * repeat clicks before doClick forwards to the dialog's editRoom.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomToolbarDialog$$ViewBinder$InnerUnbinder$4 extends DebouncingOnClickListener {
    final RoomToolbarDialog$$ViewBinder.InnerUnbinder unbinder;

    final RoomToolbarDialog owner;

    RoomToolbarDialog$$ViewBinder$InnerUnbinder$4(RoomToolbarDialog$$ViewBinder.InnerUnbinder unbinder, RoomToolbarDialog owner) {
      super();
      this.unbinder = unbinder;
      this.owner = owner;
    }

    @Override
    public void doClick(View view) {
      owner.editRoom();
    }
  }

/*
 * Click handler bound to the host layout's quiteBtn; ButterKnife's DebouncingOnClickListener
 * filters rapid repeat clicks before doClick forwards to the dialog's quite.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomToolbarDialog$$ViewBinder$InnerUnbinder$5 extends DebouncingOnClickListener {
    final RoomToolbarDialog$$ViewBinder.InnerUnbinder unbinder;

    final RoomToolbarDialog owner;

    RoomToolbarDialog$$ViewBinder$InnerUnbinder$5(RoomToolbarDialog$$ViewBinder.InnerUnbinder unbinder, RoomToolbarDialog owner) {
      super();
      this.unbinder = unbinder;
      this.owner = owner;
    }

    @Override
    public void doClick(View view) {
      owner.quite();
    }
  }

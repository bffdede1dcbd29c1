/*
 * Click handler bound to root_layout, the dialog's outer view; ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to dismissSetting.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomToolbarDialog$$ViewBinder$InnerUnbinder$7 extends DebouncingOnClickListener {
    final RoomToolbarDialog$$ViewBinder.InnerUnbinder unbinder;

    final RoomToolbarDialog owner;

    RoomToolbarDialog$$ViewBinder$InnerUnbinder$7(RoomToolbarDialog$$ViewBinder.InnerUnbinder unbinder, RoomToolbarDialog owner) {
      super();
      this.unbinder = unbinder;
      this.owner = owner;
    }

    @Override
    public void doClick(View view) {
      owner.dismissSetting();
    }
  }

package com.torleza.seeyou.core;

import android.view.View;

import com.torleza.seeyou.utils.primise.Return;

class RoomClosure6x2 implements View.OnClickListener {

    final RoomClosure6 outer;
    final Return callback;

    RoomClosure6x2(RoomClosure6 outer, Return callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Goes on with the chain only when the positive button is chosen; cancelling leaves r
        // uncalled.
        callback.accept(null);
    }
}

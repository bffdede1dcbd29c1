/*
 * Positive button of the leave-broadcast dialog; a click continues the enter chain by calling the
 * Return with null.
 */
package com.torleza.seeyou.core;

import android.view.View;

import com.torleza.seeyou.utils.primise.Return;

class RoomQuitBroadcastConfirmClick implements View.OnClickListener {

    final RoomEnterPrecheckStep outer;
    final Return callback;

    RoomQuitBroadcastConfirmClick(RoomEnterPrecheckStep outer, Return callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.accept(null);
    }
}

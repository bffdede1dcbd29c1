/*
 * Click listener for one receiver entry. It highlights the clicked view through the layout, stores
 * this receiver as the layout's current receiver and logs the receiver's nick.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.utils.Logging;

class GiftBasketLayoutReceiverSelectClick implements View.OnClickListener {
    final GiftBasketLayout layout;
    final RoomUserInfo receiver;

    GiftBasketLayoutReceiverSelectClick(GiftBasketLayout layout, RoomUserInfo receiver) {
        this.layout = layout;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View view) {
        layout.selectReceiverView(view);
        layout.receiver = receiver;
        Logging.d("select receiver " + receiver.nick);
    }
}

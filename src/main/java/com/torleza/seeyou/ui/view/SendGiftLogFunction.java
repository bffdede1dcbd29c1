/*
 * Logs the owning send-gift request's body at debug level. The request installs this as its before
 * function, and the request argument goes unused.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.Logging;

class SendGiftLogFunction implements RequestEx.Function {
    final GiftBasketLayoutSendGiftRequest owner;

    SendGiftLogFunction(GiftBasketLayoutSendGiftRequest owner) {
        this.owner = owner;
    }

    @Override
    public void apply(RequestEx request) {
        Logging.d("post gift content:" + owner.body.toString());
    }
}

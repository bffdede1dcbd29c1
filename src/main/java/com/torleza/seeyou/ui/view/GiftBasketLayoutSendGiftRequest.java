/*
 * A POST request that sends the basket's selected gift in the given count. It keeps count and cost
 * so the success callback can update the sent total and the balance.
 */
package com.torleza.seeyou.ui.view;

import android.os.SystemClock;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.POST;

class GiftBasketLayoutSendGiftRequest extends POST<ResponseEx> {
    final GiftBasketLayout layout;
    final int count;
    final long cost;

    GiftBasketLayoutSendGiftRequest(GiftBasketLayout layout, int id, Object[] args, int count, long cost) {
        super(id, args);
        this.layout = layout;

        this.count = count;
        this.cost = cost;
        // selectedGift is read here at construction, so a gift must already be selected. send_id
        // is the milliseconds since boot at the moment of building.
        body.put("gift_id", layout.selectedGift.id);
        body.put("gift_count", count);
        body.put("send_id", SystemClock.elapsedRealtime());
        body.put("client_group_id", layout.clientGroupId);
        // before logs the body. Success and failure go to the send-gift callbacks, which reach the
        // layout through the layout field.
        this.before = new SendGiftLogFunction(this);
        this.successCallback = new SendGiftSuccessCallback(this);
        this.failListener = new SendGiftFailCallback(this);
    }
}

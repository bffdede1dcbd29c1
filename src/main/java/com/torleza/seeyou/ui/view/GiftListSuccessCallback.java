/*
 * Handles a successful gift list request by passing the returned gifts to GiftMgr.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.core.GiftMgr;
import com.torleza.seeyou.model.response.GiftListResponse;
import com.torleza.seeyou.network.http.RequestEx;

class GiftListSuccessCallback implements RequestEx.Success {
    final GiftBasketLayoutGiftListRequest owner;

    GiftListSuccessCallback(GiftBasketLayoutGiftListRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, Object response) {
        handleGiftList(code, (GiftListResponse) response);
    }

    public void handleGiftList(int code, GiftListResponse response) {
        // An empty list is skipped, so GiftMgr keeps whatever gifts it already had instead of
        // being set to nothing.
        if (!response.data.isEmpty()) {
            GiftMgr.INSTANCE.setGifts(response.data);
        }

    }
}

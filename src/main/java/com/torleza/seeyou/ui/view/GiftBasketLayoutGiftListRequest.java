/*
 * A GET request for the gift list, tagged with the layout's gift list tag. On success
 * GiftListSuccessCallback hands the gifts to GiftMgr, and no fail listener is set.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.response.GiftListResponse;
import com.torleza.seeyou.network.request.GET;

class GiftBasketLayoutGiftListRequest extends GET<GiftListResponse> {
    final GiftBasketLayout layout;

    GiftBasketLayoutGiftListRequest(GiftBasketLayout layout, int id, Object... args) {
        super(id, args);
        this.layout = layout;

        this.tag = GiftBasketLayout.GIFT_LIST_TAG;
        this.successCallback = new GiftListSuccessCallback(this);
    }
}

/*
 * A GET request for the account balance that sends currency 1. It is tagged with the layout's
 * balance tag, and its success and failure go to the balance callbacks, which reach the layout
 * through the layout field.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.response.AccountBalanceResponse;
import com.torleza.seeyou.network.request.GET;

class GiftBasketLayoutBalanceRequest extends GET<AccountBalanceResponse> {
    final GiftBasketLayout layout;

    GiftBasketLayoutBalanceRequest(GiftBasketLayout layout, int id, Object... args) {
        super(id, args);
        this.layout = layout;

        params.put("currency", 1);
        this.tag = GiftBasketLayout.BALANCE_TAG;
        this.successCallback = new BalanceSuccessCallback(this);
        this.failListener = new BalanceFailCallback(this);
    }
}

/*
 * Handles a successful balance request. The first entry of the response data becomes the layout's
 * balance and is shown formatted in the balance text view, and then the logged-in user's info is
 * refreshed.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.AccountBalanceResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.CurrencyUtils;

class BalanceSuccessCallback implements RequestEx.Success {
    final GiftBasketLayoutBalanceRequest owner;

    BalanceSuccessCallback(GiftBasketLayoutBalanceRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, Object response) {
        handleBalance(code, (AccountBalanceResponse) response);
    }

    public void handleBalance(int code, AccountBalanceResponse response) {
        // An empty data list leaves the balance and its text unchanged and skips the refresh. When
        // several entries come back, only entry 0 is read.
        if (!response.data.isEmpty()) {
            owner.layout.balance = response.data.get(0).amount;
            owner.layout.mBalanceTv.setText(CurrencyUtils.formatAmount(owner.layout.balance));
            LoginMgr.INSTANCE.refreshUserInfo();
        }

    }
}

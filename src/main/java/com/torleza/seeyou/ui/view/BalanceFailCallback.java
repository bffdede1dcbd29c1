/*
 * Shows the failure message of a balance request as a long toast. The toast uses the context of
 * the layout held by the owning request.
 */
package com.torleza.seeyou.ui.view;

import android.widget.Toast;

import com.torleza.seeyou.network.http.RequestEx;

class BalanceFailCallback implements RequestEx.Fail {
    final GiftBasketLayoutBalanceRequest owner;

    BalanceFailCallback(GiftBasketLayoutBalanceRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int code, String message) {
        Toast.makeText(owner.layout.getContext(), message, Toast.LENGTH_LONG).show();
    }
}

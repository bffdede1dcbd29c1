/*
 * After a gift is sent, adds the request's count to the layout's sent total and shows it with a 个
 * suffix. It also subtracts the request's cost from the layout's stored balance.
 */
package com.torleza.seeyou.ui.view;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

import java.util.Locale;

class SendGiftSuccessCallback implements RequestEx.Success {
    final GiftBasketLayoutSendGiftRequest owner;

    SendGiftSuccessCallback(GiftBasketLayoutSendGiftRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, Object response) {
        handleSendSuccess(code, (ResponseEx) response);
    }

    public void handleSendSuccess(int code, ResponseEx response) {
        owner.layout.totalSentCount = owner.layout.totalSentCount + owner.count;
        // The format uses Locale.CHINA, so a total of 3 plus a count of 2 shows as 5个.
        owner.layout.mTotalSentTv.setText(String.format(Locale.CHINA, "%d个", owner.layout.totalSentCount));
        // Only the stored balance changes here. The balance text view keeps its current text.
        owner.layout.balance = owner.layout.balance - owner.cost;
    }
}

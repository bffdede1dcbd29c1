/*
 * Click listener for one gift cell on a gift page. It first marks the clicked view as selected
 * within the page, then makes its gift the basket layout's selected gift.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.model.response.GiftListResponse;

class GiftBasketLayoutGiftPageLayoutGiftSelectClick implements View.OnClickListener {
    final GiftBasketLayout.GiftPageLayout layout;
    final GiftListResponse.Gift gift;

    GiftBasketLayoutGiftPageLayoutGiftSelectClick(GiftBasketLayout.GiftPageLayout layout, GiftListResponse.Gift gift) {
        this.layout = layout;
        this.gift = gift;
    }

    @Override
    public void onClick(View view) {
        layout.selectGiftView(view);
        layout.basketLayout.selectGift(gift);
    }
}

/*
 * When run, loads a gift's icon into its image view. The view's background is set to null first,
 * so only the loaded image shows. Imgs.load then fetches gift.icon using the page layout's
 * context.
 */
package com.torleza.seeyou.ui.view;

import android.widget.ImageView;

import com.torleza.seeyou.model.response.GiftListResponse;
import com.torleza.seeyou.utils.Imgs;

class GiftBasketLayoutGiftPageLayoutIconLoadRunnable implements Runnable {
    final GiftBasketLayout.GiftPageLayout layout;
    final ImageView iconView;
    final GiftListResponse.Gift gift;

    GiftBasketLayoutGiftPageLayoutIconLoadRunnable(GiftBasketLayout.GiftPageLayout layout, ImageView iconView, GiftListResponse.Gift gift) {
        this.layout = layout;
        this.iconView = iconView;
        this.gift = gift;
    }

    @Override
    public void run() {
        iconView.setBackground(null);
        Imgs.load(layout.getContext(), gift.icon, iconView);
    }
}

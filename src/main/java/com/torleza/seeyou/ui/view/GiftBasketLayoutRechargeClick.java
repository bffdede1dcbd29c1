/*
 * Click listener that forwards any click to the layout's gotoRecharge and ignores which view was
 * clicked.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

class GiftBasketLayoutRechargeClick implements View.OnClickListener {
    final GiftBasketLayout layout;

    GiftBasketLayoutRechargeClick(GiftBasketLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.gotoRecharge();
    }
}

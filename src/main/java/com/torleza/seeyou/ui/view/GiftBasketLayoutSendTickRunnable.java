/*
 * Calls the layout's onTick and reposts itself on the layout's handler TICK_INTERVAL later. It
 * repeats until it is removed from the handler.
 */
package com.torleza.seeyou.ui.view;

class GiftBasketLayoutSendTickRunnable implements Runnable {
    final GiftBasketLayout layout;

    GiftBasketLayoutSendTickRunnable(GiftBasketLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.onTick();
        layout.mHandler.postDelayed(this, GiftBasketLayout.TICK_INTERVAL);
    }
}

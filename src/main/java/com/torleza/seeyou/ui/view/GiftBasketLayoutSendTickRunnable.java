package com.torleza.seeyou.ui.view;

/**
 * Repeating tick: calls onTick, then reschedules itself every TICK_INTERVAL until it is removed
 * from mHandler.
 */
class GiftBasketLayoutClosure4 implements Runnable {
    final GiftBasketLayout layout;

    GiftBasketLayoutClosure4(GiftBasketLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.onTick();
        layout.mHandler.postDelayed(this, GiftBasketLayout.TICK_INTERVAL);
    }
}

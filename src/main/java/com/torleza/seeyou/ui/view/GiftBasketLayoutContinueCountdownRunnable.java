/*
 * Drives the continue-send countdown once per second. Each run ticks the layout and lowers
 * countdown by one. At zero it stops continue-send and hides the layout; otherwise it shows the
 * new value and reposts itself one second later.
 */
package com.torleza.seeyou.ui.view;

class GiftBasketLayoutContinueCountdownRunnable implements Runnable {
    final GiftBasketLayout layout;

    GiftBasketLayoutContinueCountdownRunnable(GiftBasketLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.onTick();
        layout.countdown = layout.countdown - 1;
        if (layout.countdown == 0) {
            layout.stopContinueSend();
            layout.hide();
        } else {
            layout.mContinueSendTxt.setText(String.valueOf(layout.countdown));
            layout.mHandler.postDelayed(this, 1000L);
        }

    }
}

/*
 * Handles a press on the continue-send button. It counts the press, restarts the button's frame
 * animation and restarts the countdown from COUNTDOWN_SECONDS.
 */
package com.torleza.seeyou.ui.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import com.torleza.seeyou.R;

class GiftBasketLayoutContinueSendClick implements View.OnClickListener {
    final GiftBasketLayout layout;
    final Runnable countdownTask;

    GiftBasketLayoutContinueSendClick(GiftBasketLayout layout, Runnable countdownTask) {
        this.layout = layout;
        this.countdownTask = countdownTask;
    }

    @Override
    public void onClick(View view) {
        layout.continueClickCount = layout.continueClickCount + 1;
        ((AnimationDrawable) layout.mContinueSendBtn.getBackground()).stop();
        // Stopping the old drawable and setting the resource again gives a fresh
        // AnimationDrawable, so the animation restarts from its first frame on each press. The
        // casts require the background to be an AnimationDrawable.
        layout.mContinueSendBtn.setBackgroundResource(R.drawable.anim_continue_send);
        ((AnimationDrawable) layout.mContinueSendBtn.getBackground()).start();
        // Removing the pending task first keeps a single countdown chain on the handler. Without
        // it, repeated presses would stack chains and make the count drop faster than once per
        // second.
        layout.mHandler.removeCallbacks(countdownTask);
        layout.countdown = GiftBasketLayout.COUNTDOWN_SECONDS;
        layout.mContinueSendTxt.setText(String.valueOf(layout.countdown));
        layout.mHandler.postDelayed(countdownTask, 1000L);
    }
}

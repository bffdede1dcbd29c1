package com.torleza.seeyou.ui.room;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the card when its show animation starts; the card stays invisible until then.
 */
class NameCardDialogShowAnimationListener implements Animation.AnimationListener {
    final NameCardDialog dialog;

    NameCardDialogShowAnimationListener(NameCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.mCardWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing to do at the end or on repeat; the card stays visible once shown.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Finishes a panel open: when the open animation ends, it hides the open button while keeping its
 * layout space, then runs the optional end callback.
 */
package com.torleza.seeyou.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GuestQuePanelOpenAnimEndListener extends AnimatorListenerAdapter {
    final GuestQuePanel panel;
    final Runnable onEnd;

    GuestQuePanelOpenAnimEndListener(GuestQuePanel panel, Runnable onEnd) {
        this.panel = panel;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.panel.openBtnView.setVisibility(View.INVISIBLE);
        // The callback may be null and runs only after the button is hidden.
        if(this.onEnd != null) {
            this.onEnd.run();
        }

        super.onAnimationEnd(animator);
    }
}

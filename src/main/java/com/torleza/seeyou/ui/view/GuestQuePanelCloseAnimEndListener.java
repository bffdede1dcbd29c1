/*
 * Finishes a panel close: when the close animation ends, it shows the panel's open button again
 * and reports the closed side to the panel listener.
 */
package com.torleza.seeyou.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GuestQuePanelCloseAnimEndListener extends AnimatorListenerAdapter {
    final GuestQuePanel panel;

    GuestQuePanelCloseAnimEndListener(GuestQuePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.panel.openBtnView.setVisibility(View.VISIBLE);
        // The listener is optional; without one, only the button is restored.
        if(this.panel.panelListener != null) {
            this.panel.panelListener.onPanelClosed(this.panel.female);
        }

        super.onAnimationEnd(animator);
    }
}

/*
 * Runs once, a second after setFemale, to reveal the panel and park it in its collapsed spot. For
 * the female side it first records the laid-out x as the open position. It then shifts the root by
 * its width minus the handle's width, right for the female panel and left for the male one, and
 * refreshes the avatars.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.utils.Logging;

class GuestQuePanelInitialCollapseRunnable implements Runnable {
  final GuestQuePanel panel;

  GuestQuePanelInitialCollapseRunnable(GuestQuePanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
      panel.mRoot.setVisibility(View.VISIBLE);
      if (panel.female) {
          panel.rightPanelInitX = panel.mRoot.getX();
      }
      Logging.d("mRightPanelInitX=" + panel.rightPanelInitX);
      float openDeltaX = panel.mRoot.getWidth() - panel.openBtnView.getWidth();
      if (panel.female) {
          panel.mRoot.setX(openDeltaX + panel.rightPanelInitX);
      }else {
          panel.mRoot.setX(-openDeltaX);
      }

      panel.notifyDataSetChanged();
      }
  }

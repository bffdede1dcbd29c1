package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.event.QueRevertEvent;

/**
 * Cancel action for a drag to the first slot; the revert event makes the matching panel redraw
 * from the room queue.
 */
class GuestQuePanel$10 implements View.OnClickListener {
  final GuestQuePanel panel;

  GuestQuePanel$10(GuestQuePanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View v) {
    EventMgr.INSTANCE.post(new QueRevertEvent(panel.female));
                }
      }

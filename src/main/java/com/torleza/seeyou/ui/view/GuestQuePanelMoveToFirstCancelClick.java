/*
 * Cancel action of the move-to-first confirmation: posts a QueRevertEvent for the panel's side,
 * which makes the matching panel rebuild its avatars from the room queue and so undo the local
 * drag.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.event.QueRevertEvent;

class GuestQuePanelMoveToFirstCancelClick implements View.OnClickListener {
  final GuestQuePanel panel;

  GuestQuePanelMoveToFirstCancelClick(GuestQuePanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View v) {
    EventMgr.INSTANCE.post(new QueRevertEvent(panel.female));
                }
      }

/*
 * Runnable that removes a magic face from the screen: it clears the image view's background, then
 * clears the magic face state keyed by context.identity.
 */
package com.torleza.seeyou.ui.room;

import android.widget.ImageView;

import com.torleza.seeyou.model.domain.MagicFaceContext;

class RoomActivityMagicFaceClearRunnable implements Runnable {
    final RoomActivity activity;
    final ImageView view;
    final MagicFaceContext context;

    RoomActivityMagicFaceClearRunnable(RoomActivity activity, ImageView view, MagicFaceContext context) {
        this.activity = activity;
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        view.setBackground(null);
        activity.magicFace.clear(context.identity);
    }
}

/*
 * Runnable that ends a magic face animation on its result frame. It swaps the view's background to
 * the drawable resource that magicFace maps from context.index and context.result, then stops the
 * animation drawable.
 */
package com.torleza.seeyou.ui.room;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.torleza.seeyou.model.domain.MagicFaceContext;

class RoomActivityMagicFaceResultRunnable implements Runnable {
    final RoomActivity activity;
    final ImageView view;
    final MagicFaceContext context;
    final AnimationDrawable drawable;

    RoomActivityMagicFaceResultRunnable(RoomActivity activity, ImageView view, MagicFaceContext context, AnimationDrawable drawable) {
        this.activity = activity;
        this.view = view;
        this.context = context;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        view.setBackground(ContextCompat.getDrawable(activity, activity.magicFace
                .getResultDrawable(context.index, context.result)));
        // The animation is stopped only after the background has been replaced.
        drawable.stop();
    }
}

package com.torleza.seeyou.ui.view;

import android.view.View;

/**
 * Runs once this device publishes on the seat: the preparing overlay goes and the guest's living
 * status is set from what the seat allows, without video when the guest turned it off.
 */
class GuestVideoGuestHolderPublishedRunnable implements Runnable {
    final GuestVideo video;
    final GuestVideo.GuestHolder holder;

    GuestVideoGuestHolderPublishedRunnable(GuestVideo video, GuestVideo.GuestHolder holder) {
        this.video = video;
        this.holder = holder;
    }

    @Override
    public void run() {
        video.mPreparingVg.setVisibility(View.GONE);
        // Queue type: 1 allows mic and video, 2 mic only, 3 video only, 4 neither.
        int queType = video.room.getQueueLivingType(video.female);
        boolean mic = queType == 1 || queType == 2;
        // The guest's own video switch overrides what the queue allows; the mic has no such
        // override.
        boolean camera = !holder.videoDisabled && (queType == 1 || queType == 3);
        // Example: queue type 1 with video disabled gives mic only, so status 3; queue type 4
        // gives 5.
        video.setMyLivingStatus(mic && camera ? 2 : mic ? 3 : camera ? 4 : 5);
    }
}

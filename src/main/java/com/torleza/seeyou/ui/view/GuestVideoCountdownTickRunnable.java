/*
 * Advances the holder's countdown one step per run and disconnects the guest once the countdown
 * reports finished.
 */
package com.torleza.seeyou.ui.view;

class GuestVideoCountdownTickRunnable implements Runnable {
  final GuestVideo video;

  GuestVideoCountdownTickRunnable(GuestVideo video) {
    this.video = video;
  }

  @Override
  public void run() {
    this.video.holder.countDown();
    if (this.video.holder.isCountDownFinished())
      this.video.holder.disconnectGuest();
  }
}

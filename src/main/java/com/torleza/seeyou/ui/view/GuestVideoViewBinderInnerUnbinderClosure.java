/*
 * A debounced click listener built from the binder's InnerUnbinder and a GuestVideo. Each accepted
 * click opens the seat's name card through onAvatarButtonClick, and the unbinder is only stored.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuestVideoViewBinderInnerUnbinderClosure extends DebouncingOnClickListener {
	final GuestVideo$$ViewBinder.InnerUnbinder unbinder;
	final GuestVideo video;

	GuestVideoViewBinderInnerUnbinderClosure(GuestVideo$$ViewBinder.InnerUnbinder unbinder, GuestVideo guestvideo) {
		super();
		this.unbinder = unbinder;
		video = guestvideo;
	}

	@Override
	public void doClick(View view) {
		video.onAvatarButtonClick();
	}
}

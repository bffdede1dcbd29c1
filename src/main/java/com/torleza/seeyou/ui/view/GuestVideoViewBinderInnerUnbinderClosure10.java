/*
 * A debounced click listener that keeps the binder's InnerUnbinder and a GuestVideo. Each accepted
 * click calls onAvatarButtonClick, which opens the name card of the seat's current uid.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuestVideoViewBinderInnerUnbinderClosure10 extends DebouncingOnClickListener {
	final GuestVideo$$ViewBinder.InnerUnbinder unbinder;
	final GuestVideo video;

	GuestVideoViewBinderInnerUnbinderClosure10(GuestVideo$$ViewBinder.InnerUnbinder unbinder, GuestVideo guestvideo) {
		super();
		this.unbinder = unbinder;
		video = guestvideo;
	}

	@Override
	public void doClick(View view) {
		video.onAvatarButtonClick();
	}
}

/*
 * Styles the delete button in a row's swipe menu with a red background and a white title of size
 * 14.
 */
package com.torleza.seeyou.ui.room;

import android.content.Context;

import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.torleza.seeyou.R;
import com.torleza.seeyou.utils.DensityUtils;

class DeleteMenuItem extends SwipeMenuItem {

	final DeleteMenuCreator creator;

	DeleteMenuItem (DeleteMenuCreator creator, Context context) {
		super(context);
		this.creator = creator;
		// Raw resource id of the background colour.
		setBackground(R.color.red);
		// 0xffffffff is opaque white in ARGB.
		setTitleColor(0xffffffff);
		setTitle("删除");
		setTitleSize(14);
		// dip2px turns 60 dp into pixels for the current screen density, so the button keeps the
		// same physical width on different devices.
		setWidth(DensityUtils.dip2px(60.0F));
	}
}

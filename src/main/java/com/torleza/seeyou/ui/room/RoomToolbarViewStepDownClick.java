/*
 * Click listener that asks for confirmation before acting: it builds a common dialog on the
 * toolbar's activity with a message, a negative button and a positive button.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.ui.common.CommonDialogFragment;

class RoomToolbarViewStepDownClick
	implements View.OnClickListener
{

	final RoomToolbarView view;

	RoomToolbarViewStepDownClick(RoomToolbarView roomtoolbarview)
	{
		view = roomtoolbarview;
	}

	@Override
	public void onClick(View view1)
	{
		(new CommonDialogFragment.Builder(view.activity)).setMessage("\u662F\u5426\u505C\u6B62\u76F4\u64AD\u5E76\u79BB\u5F00\u4E3B\u6301\u4F4D\u7F6E\uFF1F").setNegativeButton("\u53D6\u6D88", null).setPositiveButton("\u786E\u5B9A", new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Only the positive button reaches the toolbar. The negative button has a null
				// listener, so choosing it runs nothing from this code.
				view.openRoomMenu();
			}
		}).show();
	}
}

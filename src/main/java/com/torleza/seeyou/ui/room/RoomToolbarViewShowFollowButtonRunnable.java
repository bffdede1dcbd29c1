/*
 * Makes the toolbar's card control button visible and wires its click to followPresenter for the
 * captured user. Unlike the follow click listener, it calls followPresenter directly, without
 * going through Login.startLoginThen.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.model.domain.RoomUserInfo;

class RoomToolbarViewShowFollowButtonRunnable
	implements Runnable
{

	final RoomToolbarView view;
	final RoomUserInfo userInfo;

	RoomToolbarViewShowFollowButtonRunnable(RoomToolbarView roomtoolbarview, RoomUserInfo roomuserinfo)
	{
		view = roomtoolbarview;
		userInfo = roomuserinfo;
	}

	@Override
	public void run()
	{
		view.mBtnCardControl.setVisibility(View.VISIBLE);
		view.mBtnCardControl.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				view.followPresenter(userInfo);
			}
		});
	}
}

/*
 * Click listener that routes a follow action through the login flow: Login.startLoginThen is
 * handed a Runnable that calls followPresenter on the toolbar with the user captured at
 * construction.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.ui.login.Login;

class RoomToolbarViewFollowClick
	implements View.OnClickListener
{

	final RoomToolbarView view;
	final RoomUserInfo userInfo;

	RoomToolbarViewFollowClick(RoomToolbarView roomtoolbarview, RoomUserInfo roomuserinfo)
	{
		view = roomtoolbarview;
		userInfo = roomuserinfo;
	}

	@Override
	public void onClick(View view1)
	{
		Login.startLoginThen(new Runnable()
		{

			@Override
			public void run()
			{
				view.followPresenter(userInfo);
			}
		});
	}
}

/*
 * Click listener on the presenter's card that opens the name card dialog on the toolbar's activity
 * for the user captured at construction, passing its uid, its uuid and false.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.model.domain.RoomUserInfo;

class RoomToolbarViewPresenterCardClick
	implements View.OnClickListener
{

	final RoomToolbarView view;
	final RoomUserInfo userInfo;

	RoomToolbarViewPresenterCardClick(RoomToolbarView roomtoolbarview, RoomUserInfo roomuserinfo)
	{
		view = roomtoolbarview;
		userInfo = roomuserinfo;
	}

	@Override
	public void onClick(View view1)
	{
		NameCardDialog.showCard(view.activity, userInfo.uid, userInfo.uuid, false);
	}
}

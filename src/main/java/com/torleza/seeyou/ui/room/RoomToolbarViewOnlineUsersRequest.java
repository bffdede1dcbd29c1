/*
 * Fetches the room's user list, asking for at most 3 users with order type 1, and fills the
 * toolbar's three guest avatar slots from it, passing each user's logo URL and default_avatar to
 * Imgs.load.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.RoomUserListResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.utils.Imgs;

class RoomToolbarViewOnlineUsersRequest extends GET<RoomUserListResponse>
{
	final RoomToolbarView view;

	RoomToolbarViewOnlineUsersRequest(RoomToolbarView view, int i, Object... aobj)
	{
		super(i, aobj);
		this.view = view;
		params.put("order_type", 1);
		params.put("count", 3);
		tag = RoomToolbarView.class.getSimpleName();
		successCallback = new RequestEx.Success()
		{

			@Override
			public void onSuccess(int i, Object obj)
			{
				showGuestAvatars(i, (RoomUserListResponse)obj);
			}

			// Shows up to three guest avatars and hides the unused slots
			public void showGuestAvatars(int i, RoomUserListResponse roomuserlistresponse)
			{
				// The loop walks the fixed three slots rather than the list, so guestAvatar must
				// have at least three entries. With 1 user returned, slot 0 is shown and slots 1
				// and 2 are hidden; any users beyond three are ignored.
				for(int j = 0; j < 3; j++)
				{
					if(j < roomuserlistresponse.userList.size())
					{
						view.guestAvatar[j].setVisibility(View.VISIBLE);
						String s = roomuserlistresponse.userList.get(j).logoURL;
						Imgs.load(view.getContext(), s, view.guestAvatar[j], R.drawable.default_avatar);
					} else
					{
						view.guestAvatar[j].setVisibility(View.GONE);
					}
				}

			}
		};
	}
}

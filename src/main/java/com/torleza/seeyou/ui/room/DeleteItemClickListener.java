/*
 * Turns a tap on a row's swipe delete item into a server delete request for the room shown in that
 * row.
 */
package com.torleza.seeyou.ui.room;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.RoomInfo;

class DeleteItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

	final FavoriteRoomsActivity.RoomRecordAdapter adapter;

	DeleteItemClickListener (FavoriteRoomsActivity.RoomRecordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onMenuItemClick (int position, SwipeMenu menu, int index) {
		RoomInfo info = adapter.activity.adapter.data.get(position);
		// The room id fills the URL's path parameter, and the RoomInfo itself is carried along so
		// the success handler can remove that exact entry.
		new DeleteRequest(this, R.string.api_room_favorite_delete, new Object[]{info.roomId}, info).send();
		return false;
	}
}

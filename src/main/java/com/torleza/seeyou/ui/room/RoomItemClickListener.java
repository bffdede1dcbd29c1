/*
 * Opens the tapped room. The row position indexes the adapter's data, and that room's id goes to
 * Room.enterRoom with the activity as the starting context.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;
import android.widget.AdapterView;

import com.torleza.seeyou.core.Room;

class RoomItemClickListener implements AdapterView.OnItemClickListener {

	final FavoriteRoomsActivity.RoomRecordAdapter adapter;

	RoomItemClickListener (FavoriteRoomsActivity.RoomRecordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		Room.enterRoom(adapter.activity, adapter.activity.adapter.data.get(position).roomId);
	}
}

/*
 * Receives the rooms read from the local favorites table after a change event, replaces every row
 * in the adapter with them and redraws the list.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.RoomInfo;

import java.util.List;

class FavoriteRoomsLoadResult implements ResultCall.Result<List<RoomInfo>> {

	final FavoriteRoomsResultCall call;

	FavoriteRoomsLoadResult(FavoriteRoomsResultCall resultCall) {
		this.call = resultCall;
	}

	@Override
	public void onResult(List<RoomInfo> result) {
		handleRooms(result);
	}

	public void handleRooms(List<RoomInfo> rooms) {
		call.activity.adapter.replaceAll(rooms);
		// The redraw follows replaceAll so the list shows the new data.
		call.activity.mList.notifyDataSetChanged();
	}
}

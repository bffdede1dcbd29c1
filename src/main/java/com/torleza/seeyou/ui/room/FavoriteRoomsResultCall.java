/*
 * Table query callback for a change-event reload; it keeps the activity so that
 * FavoriteRoomsLoadResult can update that activity's list.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.RoomInfo;

import java.util.List;

class FavoriteRoomsResultCall extends ResultCall<List<RoomInfo>> {

	final FavoriteRoomsActivity activity;

	FavoriteRoomsResultCall(FavoriteRoomsActivity activity) {
		this.activity = activity;
		resultCallback = new FavoriteRoomsLoadResult(this);
	}
}

/*
 * Answers the pending page request with the rooms read from the local table.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.RoomInfo;

import java.util.List;

class RoomCacheResult implements ResultCall.Result<List<RoomInfo>> {

	final RoomCacheLoad load;

	RoomCacheResult(RoomCacheLoad load) {
		this.load = load;
	}

	@Override
	public void onResult(List<RoomInfo> result) {
		handleRooms(result);
	}

	public void handleRooms(List<RoomInfo> roomInfos) {
		// fail.owner.request leads back to the PagedListLayout.Request the failed server call was
		// made for, and 0 matches the server success path.
		load.fail.owner.request.success(roomInfos, 0);
	}
}

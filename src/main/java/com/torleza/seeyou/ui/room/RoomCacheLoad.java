/*
 * Table query callback used when the server load fails; it keeps the failure handler so the cached
 * rooms can answer the same page request.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.RoomInfo;

import java.util.List;

class RoomCacheLoad extends ResultCall<List<RoomInfo>> {

	final RoomRecordFail fail;

	RoomCacheLoad(RoomRecordFail fail) {
		this.fail = fail;
		resultCallback = new RoomCacheResult(this);
	}
}

/*
 * Carries a row holder into an asynchronous location lookup, and the attached RecordLocationResult
 * writes the location into that holder.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

class RecordLocationCall extends ResultCall<Location> {

	final FavoriteRoomsActivity.RecordHolder holder;

	RecordLocationCall (FavoriteRoomsActivity.RecordHolder holder) {
		this.holder = holder;
		resultCallback = new RecordLocationResult(this);
	}
}

/*
 * Writes a looked-up location into a row's location text.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

class RecordLocationResult implements ResultCall.Result<Location> {

	final RecordLocationCall call;

	RecordLocationResult (RecordLocationCall call) {
		this.call = call;
	}

	@Override
	public void onResult (Location result) {
		handleLocation (result);
	}

	public void handleLocation (Location result) {
		// The text is whatever Location.toString returns, and a null result throws
		// NullPointerException here.
		call.holder.mRoomLocation.setText(result.toString());
	}
}

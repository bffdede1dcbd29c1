/*
 * After a successful load, answers the page request with the server's rooms and stores the same
 * list in the local favorites table. The failure path and change events later read that table
 * back.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.response.RoomRecordListResponse;
import com.torleza.seeyou.network.http.RequestEx;

class RoomRecordSuccess implements RequestEx.Success<RoomRecordListResponse> {

	final RoomRecordRequest owner;

	RoomRecordSuccess(RoomRecordRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, RoomRecordListResponse response) {
		handleResponse(statusCode, response);
	}

	public void handleResponse(int statusCode, RoomRecordListResponse response) {
		// The page is answered with 0 as the second argument, the same value the cache fallback
		// passes.
		owner.request.success(response.rooms, 0);
		// keep a local copy for when the server cannot be reached
		owner.adapter.activity.favoriteRoomsTable.saveFavoriteRooms(response.rooms);
	}
}

/*
 * When the favorites request fails, shows the response text as a short toast and then answers the
 * page from the local favorites table through RoomCacheLoad.
 */
package com.torleza.seeyou.ui.room;

import android.widget.Toast;

import com.torleza.seeyou.network.http.RequestEx;

class RoomRecordFail implements RequestEx.Fail {

	final RoomRecordRequest owner;

	RoomRecordFail (RoomRecordRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onFail (int responseCode, String responseString) {
		// responseString is shown exactly as received.
		Toast.makeText(owner.adapter.activity, responseString, Toast.LENGTH_SHORT).show();
		// fall back to the locally stored favorites
		owner.adapter.activity.favoriteRoomsTable.getFavoriteRooms(new RoomCacheLoad(this));
	}
}

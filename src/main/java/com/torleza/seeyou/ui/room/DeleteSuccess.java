/*
 * After a successful delete, removes the room from the activity's list, redraws the list and drops
 * the room from the local favorites table.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

class DeleteSuccess implements RequestEx.Success<ResponseEx> {

	final DeleteRequest request;

	DeleteSuccess (DeleteRequest request) {
		this.request = request;
	}

	@Override
	public void onSuccess (int statusCode, ResponseEx ex) {
		handleDeleted(statusCode, ex);
	}

	public void handleDeleted (int statusCode, ResponseEx ex) {
		// When the entry is no longer in the list, nothing changes: neither the list nor the local
		// table is touched.
		if (request.listener.adapter.activity.adapter.data.contains(request.info)) {
			request.listener.adapter.activity.adapter.data.remove(request.info);
			request.listener.adapter.activity.mList.notifyDataSetChanged();
			request.listener.adapter.activity.favoriteRoomsTable.removeFromFavorite(request.info.roomId);
		}
	}
}

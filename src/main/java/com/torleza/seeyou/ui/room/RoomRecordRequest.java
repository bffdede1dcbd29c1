/*
 * GET request for a page of favorite rooms. It keeps the adapter and the page request, and
 * installs RoomRecordSuccess and RoomRecordFail so that either outcome can answer that page.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.response.RoomRecordListResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.view.PagedListLayout;

class RoomRecordRequest extends GET<RoomRecordListResponse> {
	final FavoriteRoomsActivity.RoomRecordAdapter adapter;
	final PagedListLayout.Request request;

	RoomRecordRequest(FavoriteRoomsActivity.RoomRecordAdapter adapter, int resId, Object[] pathParams, PagedListLayout.Request request) {
		super(resId, pathParams);
		this.adapter = adapter;
		this.request = request;
		// Both callbacks are set here in the constructor, before loadPage calls send().
		successCallback = new RoomRecordSuccess(this);
		failListener = new RoomRecordFail(this);
	}
}

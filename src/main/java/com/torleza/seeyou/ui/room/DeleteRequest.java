/*
 * A DELETE request for one favorite room. It keeps the room and the listener that started it, and
 * installs DeleteSuccess so the success path can reach the activity through
 * listener.adapter.activity.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.network.request.DELETE;

class DeleteRequest extends DELETE<ResponseEx> {

	final DeleteItemClickListener listener;
	final RoomInfo info;

	DeleteRequest (DeleteItemClickListener listener, int urlResId, Object[] pathParams, RoomInfo info) {
		super(urlResId, pathParams);
		this.listener = listener;
		this.info = info;
		successCallback = new DeleteSuccess(this);
	}
}

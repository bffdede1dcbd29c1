/*
 * Sends a DELETE request tagged with the toolbar's class name and, on success, only writes a debug
 * log line. No fail listener is set, so nothing in the toolbar changes in either case.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.DELETE;
import com.torleza.seeyou.utils.Logging;

class RoomToolbarViewStepDownRequest extends DELETE<ResponseEx>
{
	final RoomToolbarView view;

	RoomToolbarViewStepDownRequest(RoomToolbarView view, int i, Object... aobj)
	{
		super(i, aobj);
		this.view = view;
		tag = RoomToolbarView.class.getSimpleName();
		successCallback = new RequestEx.Success()
		{

			@Override
			public void onSuccess(int i, Object obj)
			{
				onStepDownSuccess(i, (ResponseEx)obj);
			}

			public void onStepDownSuccess(int i, ResponseEx responseex)
			{
				Logging.d("\u4E0B\u9EA6\u8BF7\u6C42\u6210\u529F");
			}
		};
	}
}

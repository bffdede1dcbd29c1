/*
 * Requests the presenter's fans count with a types parameter of 1 and writes it into the toolbar's
 * fans label as the fans string followed by the count. On failure the label shows the same text
 * with 0.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.FansResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;

import java.util.Locale;

class RoomToolbarViewFansCountRequest extends GET<FansResponse>
{
	final RoomToolbarView view;

	RoomToolbarViewFansCountRequest(RoomToolbarView view, int i, Object... aobj)
	{
		super(i, aobj);
		this.view = view;
		tag = RoomToolbarView.class.getSimpleName();
		params.put("types", 1);
		successCallback = new RequestEx.Success()
		{

			@Override
			public void onSuccess(int i, Object obj)
			{
				showFansCount(i, (FansResponse)obj);
			}

			public void showFansCount(int i, FansResponse fansresponse)
			{
				// Scans every entry rather than taking the first, so an entry of type 1 anywhere
				// in the list is shown. If several match, the last one written wins; if none
				// match, the label is left unchanged.
				for(int j = 0; j < fansresponse.data.size(); j++)
				{
					FansResponse.Wrapper wrapper = fansresponse.data.get(j);
					if(wrapper.type == 1)
					{
						Locale locale = Locale.CHINA;
						view.mRoomPresenterFans.setText(String.format(locale, "%s %d", view.getContext().getString(R.string.fans), wrapper.count));
					}
				}

			}
		};
		failListener = new RequestEx.Fail()
		{

			@Override
			public void onFail(int i, String s)
			{
				Locale locale = Locale.CHINA;
				view.mRoomPresenterFans.setText(String.format(locale, "%s 0", view.getContext().getString(R.string.fans)));
			}
		};
	}
}

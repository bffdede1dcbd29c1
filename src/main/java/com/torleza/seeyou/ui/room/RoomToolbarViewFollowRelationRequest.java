/*
 * Asks the server for the follow relation to one user, passing its uid as the uids parameter, and
 * hides the toolbar's card control button when the reply reports relation 1 for that uid. Only a
 * success callback is set, so a failed request leaves the button as it is.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;

import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;

class RoomToolbarViewFollowRelationRequest extends GET<FansRelationResponse>
{
	final RoomToolbarView view;
	final RoomUserInfo userInfo;

	RoomToolbarViewFollowRelationRequest(RoomToolbarView view, int i, Object aobj[], RoomUserInfo info)
	{
		super(i, aobj);
		this.view = view;
		userInfo = info;
		params.put("uids", String.valueOf(info.uid));
		tag = RoomToolbarView.class.getSimpleName();
		successCallback = new RequestEx.Success()
		{

			@Override
			public void onSuccess(int i, Object obj)
			{
				hideCardIfFollowed(i, (FansRelationResponse)obj);
			}

			public void hideCardIfFollowed(int i, FansRelationResponse fansrelationresponse)
			{
				for(int j = 0; j < fansrelationresponse.data.size(); j++)
				{
					FansRelationResponse.FansRelation fansrelation = fansrelationresponse.data.get(j);
					// Both checks are needed because the reply is a list: an entry for another
					// uid, or for this uid with a different relation value, does not touch the
					// button.
					if(fansrelation.uid == userInfo.uid && fansrelation.relation == 1)
						view.mBtnCardControl.setVisibility(View.GONE);
				}

			}
		};
	}
}

/*
 * Casts the delivered result to a Location and writes it into the toolbar's room location label,
 * formatted as province, city and district separated by spaces.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

class RoomToolbarViewLocationListener extends ResultCall<Location>
{
	final RoomToolbarView view;

	RoomToolbarViewLocationListener(RoomToolbarView view)
	{
		super();
		this.view = view;
		resultCallback = new ResultCall.Result()
		{

			@Override
			public void onResult(Object obj)
			{
				showLocation((Location)obj);
			}

			public void showLocation(Location location)
			{
				view.mRoomLocation.setText(location.format("{province} {city} {district}"));
			}
		};
	}
}

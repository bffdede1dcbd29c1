/*
 * Location lookup callback bound to one room row holder, whose view receives the result.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

class HomeFragmentRoomHolderAreaLocationListener extends ResultCall<Location> {

    final HomeFragment.RoomHolder holder;

    HomeFragmentRoomHolderAreaLocationListener(HomeFragment.RoomHolder holder) {
        super();

        this.holder = holder;
        // The result object keeps this listener so it can reach the holder.
        this.resultCallback = new RoomLocationResult(this);
    }
}

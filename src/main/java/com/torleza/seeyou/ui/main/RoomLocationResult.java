/*
 * Result handler that casts the delivered object to a Location and shows its text in the parent
 * listener's row holder.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

class RoomLocationResult implements ResultCall.Result {

    final HomeFragmentRoomHolderAreaLocationListener parent;

    RoomLocationResult(HomeFragmentRoomHolderAreaLocationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        // Results must be Location instances, or the cast throws ClassCastException.
        showLocation((Location) result);
    }

    public void showLocation(Location location) {

        parent.holder.localIroom.setText(location.toString());

    }
}

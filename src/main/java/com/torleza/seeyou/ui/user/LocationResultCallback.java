/*
 * Fills the dialog's location text from a Location result, formatted as province and then city,
 * separated by a space.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

class LocationResultCallback implements ResultCall.Result<Location> {


    /**
     * This is the listener whose dialog receives the text; it passes itself in when it creates
     * this callback.
     */
    final UserPersonalPageDialogUserLocationListener owner;

    LocationResultCallback(UserPersonalPageDialogUserLocationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Location data) {
        showLocation(data);
    }

    public void showLocation(Location data) {
        owner.dialog.mTxtLocation.setText(data.format("{province} {city}"));
    }
}

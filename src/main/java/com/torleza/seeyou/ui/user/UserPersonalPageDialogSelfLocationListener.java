/*
 * Sets the personal page's location text from a Location result, as province and city separated by
 * a space.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

/**
 * The logged-in user's region on the own page, shown as province and city.
 */
class UserPersonalPageDialogSelfLocationListener extends ResultCall<Location> {
    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogSelfLocationListener(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
        // The callback is set at construction, so the object is complete before any result arrives
        // and writes to the dialog it was built with.
        this.resultCallback = new Result<Location>() {
            @Override
            public void onResult(Location location) {
                UserPersonalPageDialogSelfLocationListener.this.dialog.mTxtLocation.setText(location.format("{province} {city}"));
            }
        };
    }
}

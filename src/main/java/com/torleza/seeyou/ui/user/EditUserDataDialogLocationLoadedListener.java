/*
 * Fills the edit dialog's location text once a Location result arrives, as province and city
 * separated by a space.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

/**
 * The user's region, looked up from its code, shown as province and city.
 */
class EditUserDataDialogLocationLoadedListener extends ResultCall<Location> {
    final EditUserDataDialog dialog;

    EditUserDataDialogLocationLoadedListener(EditUserDataDialog dialog) {
        this.dialog = dialog;
        // The callback is set in the constructor, so the listener is complete when it is built and
        // writes to the dialog it was given.
        this.resultCallback = new Result<Location>() {
            @Override
            public void onResult(Location location) {
                EditUserDataDialogLocationLoadedListener.this.dialog.mTxtLocation.setText(location.format("{province} {city}"));
            }
        };
    }
}

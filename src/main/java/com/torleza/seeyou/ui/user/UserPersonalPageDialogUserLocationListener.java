/*
 * Shows the viewed user's location from a database result. The constructor sets resultCallback to
 * a LocationResultCallback, which writes into this dialog.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

class UserPersonalPageDialogUserLocationListener extends ResultCall<Location> {

    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogUserLocationListener(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
        this.resultCallback = new LocationResultCallback(this);
    }

}

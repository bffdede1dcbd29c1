package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;

/**
 * The user's region, looked up from its code, shown as province and city.
 */
class EditUserDataDialogClosure3 extends ResultCall<Location> {
    final EditUserDataDialog dialog;

    EditUserDataDialogClosure3(EditUserDataDialog dialog) {
        this.dialog = dialog;
        this.resultCallback = new Result<Location>() {
            @Override
            public void onResult(Location location) {
                EditUserDataDialogClosure3.this.dialog.mTxtLocation.setText(location.format("{province} {city}"));
            }
        };
    }
}

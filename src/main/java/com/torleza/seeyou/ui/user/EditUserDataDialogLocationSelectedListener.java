/*
 * When a region is picked, sends its code as locate_code in a PUT to the current user's info URL.
 * Only on success does it write the same code into the cached user info and show the region in the
 * edit dialog, so the cached info and the shown text change together.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.location.SelectLocation;

/**
 * Saves the picked region as the user's location; the local info and the shown text change once
 * the server accepts it.
 */
class EditUserDataDialogLocationSelectedListener implements SelectLocation {
    final EditUserDataDialog dialog;

    EditUserDataDialogLocationSelectedListener(EditUserDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLocationSelected(final Location location) {
        // Parameters and callback are set in the anonymous subclass's initializer, before send()
        // runs.
        new PUT<ResponseEx>(R.string.url_user_info, LoginMgr.INSTANCE.getUid()) {
            {
                // The code goes out as its decimal string, for example code 110100 is sent as
                // "110100".
                params.put("locate_code", String.valueOf(location.code));
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int code, ResponseEx response) {
                        LoginMgr.INSTANCE.updateInfo(new LoginMgr.UpdateInfoAction() {
                            @Override
                            public void apply(UserInfoResponse userInfo) {
                                // Stored as the same decimal string that was sent, since
                                // locateCode holds a String.
                                userInfo.userBaseInfo.locateCode = String.valueOf(location.code);
                            }
                        });
                        // The text comes from the picked Location itself; no lookup by code is
                        // needed here.
                        dialog.mTxtLocation.setText(location.format("{province} {city}"));
                    }
                };
            }
        }.send();
    }
}

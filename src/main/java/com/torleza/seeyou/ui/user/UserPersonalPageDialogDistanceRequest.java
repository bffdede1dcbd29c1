/*
 * Builds a GET for the distance to the shown user. The viewer's longitude and latitude from
 * Locator are added when a location is known; without one the request goes out with no
 * coordinates. On success the distance text shows the formatted distance, or empty text when the
 * response has none.
 */
package com.torleza.seeyou.ui.user;

import android.text.TextUtils;

import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.response.DistanceResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.utils.LocationUtils;

/**
 * Distance GET for the shown user, measured from the viewer's last location when there is one.
 */
class UserPersonalPageDialogDistanceRequest extends GET<DistanceResponse> {
    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogDistanceRequest(UserPersonalPageDialog dialog, int urlId, Object... args) {
        super(urlId, args);
        this.dialog = dialog;
        Location location = Locator.getInstance().getLocation();
        if (location != null) {
            // Both coordinates are added together or neither is.
            params.put("longitude", location.longitude);
            params.put("latitude", location.latitude);
        }
        successCallback = new RequestEx.Success<DistanceResponse>() {
            @Override
            public void onSuccess(int code, DistanceResponse response) {
                // TextUtils.isEmpty is true for null as well as "", so a missing distance clears
                // the text instead of being formatted.
                UserPersonalPageDialogDistanceRequest.this.dialog.mTxtDistance.setText(
                        TextUtils.isEmpty(response.distance) ? "" : LocationUtils.formatDistance(response.distance));
            }
        };
    }
}

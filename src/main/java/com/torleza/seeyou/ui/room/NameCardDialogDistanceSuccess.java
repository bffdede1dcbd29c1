/*
 * Success callback that shows the distance from a DistanceResponse in the name card dialog's
 * distance label.
 */
package com.torleza.seeyou.ui.room;

import android.text.TextUtils;

import com.torleza.seeyou.model.response.DistanceResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.LocationUtils;

class NameCardDialogDistanceSuccess implements RequestEx.Success<DistanceResponse> {
    final NameCardDialogDistanceRequest outer;

    NameCardDialogDistanceSuccess(NameCardDialogDistanceRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int requestId, DistanceResponse distanceResponse) {
        showDistance(requestId, distanceResponse);
    }

    public void showDistance(int requestId, DistanceResponse response) {
        // A null or empty distance sets the label to an empty string without calling the
        // formatter; any other value goes through LocationUtils.formatDistance first.
        String distance = TextUtils.isEmpty(response.distance) ? "" : LocationUtils.formatDistance(response.distance);
        this.outer.dialog.mUserDistance.setText(distance);
    }
}

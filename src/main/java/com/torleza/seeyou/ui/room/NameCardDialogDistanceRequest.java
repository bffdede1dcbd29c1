/*
 * GET request for the distance to another user, tagged with the name card dialog. Its success
 * handler writes the formatted distance into that dialog's distance label.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.response.DistanceResponse;
import com.torleza.seeyou.network.request.GET;

class NameCardDialogDistanceRequest extends GET<DistanceResponse> {
    final NameCardDialog dialog;
    final Location location;

    NameCardDialogDistanceRequest(NameCardDialog dialog, int requestCode, Object[] parameters, Location location) {
        super(requestCode, parameters);
        this.dialog = dialog;
        this.location = location;
        this.tag = dialog;
        // With a null location the request is still built and sent, just without longitude and
        // latitude parameters.
        if (this.location != null) {
            this.params.put("longitude", this.location.longitude);
            this.params.put("latitude", this.location.latitude);
        }
        this.successCallback = new NameCardDialogDistanceSuccess(this);
    }

}

/*
 * A GET that asks only for the fans type for the given uid. Any returned entry of that type has
 * its count written into the card's fans text; other types are skipped.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.response.FansResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;

/**
 * Reloads the fans count of the card's user after fans changed elsewhere.
 */
class NameCardDialogFansCountRequest extends GET<FansResponse> {
    final NameCardDialog dialog;
    final long uid;

    NameCardDialogFansCountRequest(NameCardDialog dialog, int requestCode, long uid) {
        super(requestCode, uid);
        this.dialog = dialog;
        this.uid = uid;
        // Tagged with the dialog, as the card's follow and presenter removal requests are.
        this.tag = dialog;
        // Asks for the single fans type, unlike the profile page request, which asks for fans and
        // following together.
        this.params.put("types", FansResponse._DATA_TYPE_FANS);
        this.successCallback = new RequestEx.Success<FansResponse>() {
            @Override
            public void onSuccess(int code, FansResponse response) {
                for (FansResponse.Wrapper wrapper : response.data) {
                    if (wrapper.type == FansResponse._DATA_TYPE_FANS) {
                        NameCardDialogFansCountRequest.this.dialog.mUserFans.setText(String.valueOf(wrapper.count));
                    }
                }
            }
        };
    }
}

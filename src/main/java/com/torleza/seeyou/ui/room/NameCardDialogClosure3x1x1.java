package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.response.FansResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;

/**
 * Loads the fans count of the card's user once the profile has been shown.
 */
class NameCardDialogClosure3x1x1 extends GET<FansResponse> {
    final NameCardDialogClosure3x1 outer;
    final long uid;

    NameCardDialogClosure3x1x1(NameCardDialogClosure3x1 outer, int requestCode, long uid) {
        super(requestCode, uid);
        this.outer = outer;
        this.uid = uid;
        this.tag = outer.outer.dialog;
        this.params.put("types", FansResponse._DATA_TYPE_FANS);
        this.successCallback = new RequestEx.Success<FansResponse>() {
            @Override
            public void onSuccess(int code, FansResponse response) {
                for (FansResponse.Wrapper wrapper : response.data) {
                    if (wrapper.type == FansResponse._DATA_TYPE_FANS) {
                        NameCardDialogClosure3x1x1.this.outer.outer.dialog.mUserFans.setText(String.valueOf(wrapper.count));
                    }
                }
            }
        };
    }
}

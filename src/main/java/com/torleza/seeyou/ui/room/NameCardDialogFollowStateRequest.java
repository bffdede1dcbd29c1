package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.request.GET;

/**
 * Queries follow relation for a single uid, passed as the "uids" parameter; unlike the other
 * requests here, no owner is set.
 */
class NameCardDialogClosure4 extends GET<FansRelationResponse> {
    final NameCardDialog dialog;
    final long uid;

    NameCardDialogClosure4(NameCardDialog dialog, int requestCode, Object[] parameters, long uid) {
        super(requestCode, parameters);
        this.dialog = dialog;
        this.uid = uid;
        this.params.put("uids", uid);
        this.successCallback = new NameCardDialogClosure4x1(this);
        this.failListener = new NameCardDialogClosure4x2(this);
    }

}

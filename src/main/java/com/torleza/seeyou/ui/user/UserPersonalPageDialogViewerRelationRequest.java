/*
 * Builds a GET that lists the shown user's uid in "uids". On success it finds the entry for that
 * uid and makes exactly one of the follow and unfollow buttons visible.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;

/**
 * Asks whether the viewer (the uid in the path) follows the shown user, and shows the follow or
 * the unfollow button to match.
 */
class UserPersonalPageDialogViewerRelationRequest extends GET<FansRelationResponse> {
    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogViewerRelationRequest(UserPersonalPageDialog dialog, int urlId, Object... args) {
        super(urlId, args);
        this.dialog = dialog;
        // Read once here and captured as final, so the callback compares against the uid held at
        // construction.
        final long targetUid = dialog.getArguments().getLong("uid");
        params.put("uids", String.valueOf(targetUid));
        successCallback = new RequestEx.Success<FansRelationResponse>() {
            @Override
            public void onSuccess(int code, FansRelationResponse response) {
                // Entries for other uids are ignored; if none matches, both buttons keep their
                // current visibility.
                for (FansRelationResponse.FansRelation relation : response.data) {
                    if (relation.uid == targetUid) {
                        // Only the _FANS relation counts as following; any other value shows the
                        // follow button.
                        boolean following = relation.relation == FansRelationResponse._FANS;
                        // The two visibilities are set as a pair, so exactly one of the buttons
                        // ends up shown.
                        UserPersonalPageDialogViewerRelationRequest.this.dialog.mBtnUnFollowing.setVisibility(following ? View.VISIBLE : View.GONE);
                        UserPersonalPageDialogViewerRelationRequest.this.dialog.mBtnFollowing.setVisibility(following ? View.GONE : View.VISIBLE);
                    }
                }
            }
        };
    }
}

/*
 * Asks for both counts in one GET with types "1,2". Its success handler then sets the follower and
 * following texts from each entry whose type matches.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.response.FansResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;

/**
 * Fans (type 1) and following (type 2) counts of the shown user.
 */
class UserPersonalPageDialogFollowStatsRequest extends GET<FansResponse> {
    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogFollowStatsRequest(UserPersonalPageDialog dialog, int urlId, Object... args) {
        super(urlId, args);
        this.dialog = dialog;
        // A comma-separated list, so one call covers both counters.
        params.put("types", "1,2");
        successCallback = new RequestEx.Success<FansResponse>() {
            @Override
            public void onSuccess(int code, FansResponse response) {
                // Entries of other types are skipped; a type missing from the response leaves its
                // text unchanged, and if a type repeats the last entry wins.
                for (FansResponse.Wrapper wrapper : response.data) {
                    if (wrapper.type == FansResponse._DATA_TYPE_FANS) {
                        // The count is shown as a plain decimal, for example 1203 as "1203".
                        UserPersonalPageDialogFollowStatsRequest.this.dialog.mTxtFollower.setText(String.valueOf(wrapper.count));
                    } else if (wrapper.type == FansResponse._DATA_TYPE_FOLLOWING) {
                        UserPersonalPageDialogFollowStatsRequest.this.dialog.mTxtFollowing.setText(String.valueOf(wrapper.count));
                    }
                }
            }
        };
    }
}

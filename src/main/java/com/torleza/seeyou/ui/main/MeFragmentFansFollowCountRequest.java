/*
 * Requests the fans and following counts in one GET and writes each count into the fragment's
 * matching text view. Entries of any other type are skipped.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.model.response.FansResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;

/**
 * Loads the fans (type 1) and following (type 2) counts of the uid and shows them.
 */
class MeFragmentFansFollowCountRequest extends GET<FansResponse> {
  final MeFragment fragment;

  MeFragmentFansFollowCountRequest(MeFragment fragment, int urlId, Object... args) {
    super(urlId, args);
    this.fragment = fragment;
    // Both types are asked for in one call. The loop below tells the entries apart by type, so
    // their order in the reply doesn't matter.
    params.put("types", "1,2");
    successCallback = new RequestEx.Success<FansResponse>() {
      @Override
      public void onSuccess(int code, FansResponse response) {
        for (FansResponse.Wrapper wrapper : response.data) {
          if (wrapper.type == FansResponse._DATA_TYPE_FANS) {
            // If an entry type came back twice, the last one written would win.
            MeFragmentFansFollowCountRequest.this.fragment.mTxtFans.setText(String.valueOf(wrapper.count));
          } else if (wrapper.type == FansResponse._DATA_TYPE_FOLLOWING) {
            MeFragmentFansFollowCountRequest.this.fragment.mTxtFollowing.setText(String.valueOf(wrapper.count));
          }
        }
      }
    };
  }
}

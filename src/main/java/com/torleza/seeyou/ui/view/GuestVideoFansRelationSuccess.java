/*
 * Scans the returned relations and shows the follow button when the entry for the requested user
 * has relation 2.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.http.RequestEx;

class GuestVideoFansRelationSuccess implements RequestEx.Success {
  final GuestVideoFansRelationRequest request;

  GuestVideoFansRelationSuccess(GuestVideoFansRelationRequest request) {
    this.request = request;
  }

  @Override
  public void onSuccess(int requestId, Object response) {
    onFansLoaded(requestId, (FansRelationResponse) response);
  }

  public void onFansLoaded(int requestId, FansRelationResponse fansRelationResponse) {
    // This code only ever makes the button visible: an empty list or no matching entry leaves its
    // visibility unchanged, and a duplicate match just sets VISIBLE again.
    for (int i = 0; i < fansRelationResponse.data.size(); i++) {
      FansRelationResponse.FansRelation fansRelation = fansRelationResponse.data.get(i);
      if (fansRelation.uid == this.request.roomUserInfo.uid && fansRelation.relation == 2)
        this.request.video.mFollowBtn.setVisibility(View.VISIBLE);
    }
  }
}

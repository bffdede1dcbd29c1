/*
 * Unfollows the viewed profile with a DELETE on the same URL id that FollowRequest uses. Its
 * success handler is attached in the constructor and reaches the dialog through owner.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.DELETE;

class UnfollowRequest extends DELETE<ResponseEx> {

    final UserPersonalPageDialogUnfollowRunnable owner;

    UnfollowRequest(UserPersonalPageDialogUnfollowRunnable owner, int urlId, Object... args) {
        super(urlId, args);
        this.owner = owner;
        this.successCallback = new UnfollowSuccessCallback(this);
    }

}

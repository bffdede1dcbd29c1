/*
 * Follows the profile being viewed with a PUT built from a URL resource id and arguments. The
 * success handler is attached in the constructor and reaches the dialog through owner.
 * UnfollowRequest uses the same URL id and sends DELETE instead.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.PUT;

class FollowRequest extends PUT<ResponseEx> {

    final UserPersonalPageDialogFollowRunnable owner;

    FollowRequest(UserPersonalPageDialogFollowRunnable owner, int urlId, Object... args) {
        super(urlId, args);
        this.owner = owner;
        this.successCallback = new FollowSuccessCallback(this);
    }

}

/*
 * Opens the same dialog as the fans list, with the current uid and user name read at run time; the
 * only difference is the final argument 2.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.ui.user.UserFansDialog;

/**
 * Lists the users the logged-in user follows.
 */
class MeFragmentShowFollowingRunnable implements Runnable {
  final MeFragment fragment;

  MeFragmentShowFollowingRunnable(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    UserFansDialog.show(fragment.getHostActivity(), LoginMgr.INSTANCE.getUid(),
        LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName, 2);
  }
}

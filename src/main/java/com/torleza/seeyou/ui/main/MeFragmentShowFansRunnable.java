/*
 * When run, it reads the uid and user name from the login manager at that moment and opens the
 * fans dialog, passing 1 as the last argument.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.ui.user.UserFansDialog;

/**
 * Lists the fans of the logged-in user.
 */
class MeFragmentShowFansRunnable implements Runnable {
  final MeFragment fragment;

  MeFragmentShowFansRunnable(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    UserFansDialog.show(fragment.getHostActivity(), LoginMgr.INSTANCE.getUid(),
        LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName, 1);
  }
}

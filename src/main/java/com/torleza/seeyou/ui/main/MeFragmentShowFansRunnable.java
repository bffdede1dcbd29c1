package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.ui.user.UserFansDialog;

/**
 * Lists the fans of the logged-in user.
 */
class MeFragmentClosure9 implements Runnable {
  final MeFragment fragment;

  MeFragmentClosure9(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    UserFansDialog.show(fragment.getHostActivity(), LoginMgr.INSTANCE.getUid(),
        LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName, 1);
  }
}

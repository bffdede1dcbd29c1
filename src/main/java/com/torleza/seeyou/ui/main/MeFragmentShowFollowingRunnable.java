package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.ui.user.UserFansDialog;

/**
 * Lists the users the logged-in user follows.
 */
class MeFragmentClosure8 implements Runnable {
  final MeFragment fragment;

  MeFragmentClosure8(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    UserFansDialog.show(fragment.getHostActivity(), LoginMgr.INSTANCE.getUid(),
        LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName, 2);
  }
}

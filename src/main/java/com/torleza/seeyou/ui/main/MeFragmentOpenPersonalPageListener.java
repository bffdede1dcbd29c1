package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.user.UserPersonalPageDialog;

/**
 * Shows the logged-in user's own personal page.
 */
class MeFragmentClosure implements Login.LoginAlready {
  final MeFragment fragment;

  MeFragmentClosure(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoggedIn(long uid) {
    UserPersonalPageDialog.show(fragment.getHostActivity(), uid);
  }
}

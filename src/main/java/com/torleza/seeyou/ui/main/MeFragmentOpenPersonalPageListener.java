/*
 * Login callback that uses the uid handed to onLoggedIn, not one read elsewhere, and shows the
 * personal page dialog on the fragment's host activity.
 */
package com.torleza.seeyou.ui.main;

import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.user.UserPersonalPageDialog;

/**
 * Shows the logged-in user's own personal page.
 */
class MeFragmentOpenPersonalPageListener implements Login.LoginAlready {
  final MeFragment fragment;

  MeFragmentOpenPersonalPageListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoggedIn(long uid) {
    UserPersonalPageDialog.show(fragment.getHostActivity(), uid);
  }
}

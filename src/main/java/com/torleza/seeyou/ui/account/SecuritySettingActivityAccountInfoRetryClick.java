package com.torleza.seeyou.ui.account;

import android.view.View;

/**
 * Retry click shown in the failed loading view.
 */
class SecuritySettingActivity$10$2$1 implements View.OnClickListener {

  final SecuritySettingActivity$10$2 failHandler;

  SecuritySettingActivity$10$2$1(SecuritySettingActivity$10$2 failHandler) {
    this.failHandler = failHandler;
  }

  @Override
  public void onClick(View view) {
    // Starts a fresh account request; the view stays failed until that request succeeds.
    failHandler.outer.activity.loadAccountInfo();
  }
}

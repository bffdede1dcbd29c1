package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * Failure handler for the account GET. Status and message are ignored.
 */
class SecuritySettingActivity$10$2 implements RequestEx.Fail {

  final SecuritySettingActivity$10 outer;

  SecuritySettingActivity$10$2(SecuritySettingActivity$10 outer) {
    this.outer = outer;
  }

  @Override
  public void onFail(int statusCode, String errMsg) {
    // Switches the loading view to its failure state with a retry action.
    outer.activity.mLoading.fail(new SecuritySettingActivity$10$2$1(this));
  }
}

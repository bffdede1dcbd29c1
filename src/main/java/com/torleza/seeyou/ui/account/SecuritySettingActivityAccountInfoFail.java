/*
 * When the account load fails, it ignores the status and message and turns the loading view into a
 * retry state whose click reruns loadAccountInfo.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.network.http.RequestEx;

class SecuritySettingActivityAccountInfoFail implements RequestEx.Fail {

  final SecuritySettingActivityAccountInfoRequest outer;

  SecuritySettingActivityAccountInfoFail(SecuritySettingActivityAccountInfoRequest outer) {
    this.outer = outer;
  }

  @Override
  public void onFail(int statusCode, String errMsg) {
    outer.activity.mLoading.fail(new SecuritySettingActivityAccountInfoRetryClick(this));
  }
}

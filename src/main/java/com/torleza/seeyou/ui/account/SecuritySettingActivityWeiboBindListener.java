/*
 * Receives the Weibo login result from the Sina button, casts it to a parameter map and binds it
 * as third-party type 3, which the unbind dialog also labels as Weibo.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.utils.Call;

import java.util.HashMap;

class SecuritySettingActivityWeiboBindListener implements Call {

  final SecuritySettingActivity activity;

  SecuritySettingActivityWeiboBindListener(SecuritySettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object arg) {
    bindWeibo((HashMap<String, Object>) arg);
  }

  public void bindWeibo(HashMap<String, Object> params) {
    activity.bindThirdParty(3, params);
  }
}

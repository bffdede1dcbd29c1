/*
 * Receives the QQ login result from the QQ button, casts it to a parameter map and binds it as
 * third-party type 2.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.utils.Call;

import java.util.HashMap;

class SecuritySettingActivityQqBindListener implements Call {

  final SecuritySettingActivity activity;

  SecuritySettingActivityQqBindListener(SecuritySettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object arg) {
    bindQq((HashMap<String, Object>) arg);
  }

  public void bindQq(HashMap<String, Object> params) {
    activity.bindThirdParty(2, params);
  }
}

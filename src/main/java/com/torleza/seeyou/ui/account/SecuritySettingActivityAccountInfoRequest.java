/*
 * GET request for the account record. It passes the resource id and URL arguments to the base
 * class and installs its own success and fail callbacks, which reach the screen through the
 * activity field.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.model.response.UserAccountResponse;
import com.torleza.seeyou.network.request.GET;

class SecuritySettingActivityAccountInfoRequest extends GET<UserAccountResponse> {

  final SecuritySettingActivity activity;

  SecuritySettingActivityAccountInfoRequest(SecuritySettingActivity activity, int id, Object... args) {
    super(id, args);
    this.activity = activity;
    successCallback = new SecuritySettingActivityAccountInfoSuccess(this);
    failListener = new SecuritySettingActivityAccountInfoFail(this);
  }

}

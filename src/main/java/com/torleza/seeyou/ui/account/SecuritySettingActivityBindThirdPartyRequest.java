/*
 * POST that binds a social account. The URL arguments carry the uid and the type, the map is kept
 * and also set on the base class params field, and success goes to the bind success handler.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.POST;

import java.util.HashMap;

class SecuritySettingActivityBindThirdPartyRequest extends POST<ResponseEx> {

  final SecuritySettingActivity activity;

  final HashMap params;

  SecuritySettingActivityBindThirdPartyRequest(SecuritySettingActivity activity, int id,
      Object[] args, HashMap params) {
    super(id, args);
    this.activity = activity;
    this.params = params;
    super.params = this.params;
    successCallback = new SecuritySettingActivityBindThirdPartySuccess(this);
  }

}

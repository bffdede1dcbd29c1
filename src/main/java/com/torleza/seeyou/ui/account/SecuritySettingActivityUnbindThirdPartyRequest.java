/*
 * DELETE request that unbinds a social account. It keeps the confirm click, so its success handler
 * can reach the activity in two hops.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.DELETE;

class SecuritySettingActivityUnbindThirdPartyRequest extends DELETE<ResponseEx> {

  final SecuritySettingActivityUnbindThirdPartyConfirmClick outer;

  SecuritySettingActivityUnbindThirdPartyRequest(SecuritySettingActivityUnbindThirdPartyConfirmClick outer,
      int id, Object... args) {
    super(id, args);
    this.outer = outer;
    successCallback = new SecuritySettingActivityUnbindThirdPartySuccess(this);
  }

}

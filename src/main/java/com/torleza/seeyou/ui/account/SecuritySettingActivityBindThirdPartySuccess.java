/*
 * After a bind succeeds, it shows the bind-success toast and reloads the account record, so the
 * social labels update from the server instead of from the response body.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

class SecuritySettingActivityBindThirdPartySuccess implements RequestEx.Success {

  final SecuritySettingActivityBindThirdPartyRequest outer;

  SecuritySettingActivityBindThirdPartySuccess(SecuritySettingActivityBindThirdPartyRequest outer) {
    this.outer = outer;
  }

  @Override
  public void onSuccess(int statusCode, Object response) {
    handleBindResult(statusCode, (ResponseEx) response);
  }

  public void handleBindResult(int code, ResponseEx result) {
    outer.activity.showToast(R.string.bind_sucess);
    outer.activity.loadAccountInfo();
  }
}

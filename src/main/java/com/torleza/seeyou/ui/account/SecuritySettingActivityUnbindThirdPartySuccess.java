/*
 * After an unbind succeeds, it shows the unbind-success toast and reloads the account record. It
 * reaches the activity through the request and its confirm click and reads neither the status nor
 * the body.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

class SecuritySettingActivityUnbindThirdPartySuccess implements RequestEx.Success {

  final SecuritySettingActivityUnbindThirdPartyRequest outer;

  SecuritySettingActivityUnbindThirdPartySuccess(SecuritySettingActivityUnbindThirdPartyRequest outer) {
    this.outer = outer;
  }

  @Override
  public void onSuccess(int statusCode, Object response) {
    handleUnbindResult(statusCode, (ResponseEx) response);
  }

  public void handleUnbindResult(int code, ResponseEx result) {
    outer.outer.activity.showToast(R.string.unbind_sucess);
    outer.outer.activity.loadAccountInfo();
  }
}

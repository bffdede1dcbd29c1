/*
 * Confirm item of the unbind dialog. On click, it sends a DELETE for the same bind resource with
 * the current uid and the stored type, ignoring which item text was passed in.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.ui.common.PopupDialog;

class SecuritySettingActivityUnbindThirdPartyConfirmClick implements PopupDialog.OnClickListener {

  final SecuritySettingActivity activity;

  final int type;

  SecuritySettingActivityUnbindThirdPartyConfirmClick(SecuritySettingActivity activity, int type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void onItemClick(String item) {
    new SecuritySettingActivityUnbindThirdPartyRequest(this, R.string.api_user_account_bind, LoginMgr.INSTANCE.getUid(), type).send();
  }

}

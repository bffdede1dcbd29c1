package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.ui.common.PopupDialog;

/**
 * Confirm action for unbinding one third-party account of the given type.
 */
class SecuritySettingActivity$14 implements PopupDialog.OnClickListener {

  final SecuritySettingActivity activity;

  final int type;

  SecuritySettingActivity$14(SecuritySettingActivity activity, int type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void onItemClick(String item) {
    // The item text is ignored; choosing this item always sends the unbind for the captured type.
    new SecuritySettingActivity$14$1(this, R.string.api_user_account_bind, LoginMgr.INSTANCE.getUid(), type).send();
  }

}

package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.ui.common.PopupDialog;

/**
 * Confirm item of the linked-Weibo popup.
 */
class SecuritySettingActivity$5$1$1 implements PopupDialog.OnClickListener {

  final SecuritySettingActivity$5$1 outer;

  SecuritySettingActivity$5$1$1(SecuritySettingActivity$5$1 outer) {
    this.outer = outer;
  }

  /**
   * Leads to a second confirmation before the unbind request is sent.
   */
  @Override
  public void onItemClick(String item) {
    outer.outer.activity.confirmUnbindThirdParty(3);
  }
}

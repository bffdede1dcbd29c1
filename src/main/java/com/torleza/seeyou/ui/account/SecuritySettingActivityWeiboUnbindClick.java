/*
 * First confirm item of the Weibo popup. It opens the activity's second confirmation dialog for
 * type 3 rather than unbinding directly.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.ui.common.PopupDialog;

class SecuritySettingActivityWeiboUnbindClick implements PopupDialog.OnClickListener {

  final SecuritySettingActivityWeiboBindOrUnbindRunnable outer;

  SecuritySettingActivityWeiboUnbindClick(SecuritySettingActivityWeiboBindOrUnbindRunnable outer) {
    this.outer = outer;
  }

  @Override
  public void onItemClick(String item) {
    outer.outer.activity.confirmUnbindThirdParty(3);
  }
}

/*
 * Click on the Sina button. It runs the bind-or-unbind choice only when the stored account record
 * shows a login password.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;

class SecuritySettingActivityWeiboClick implements View.OnClickListener {

  final SecuritySettingActivity activity;

  SecuritySettingActivityWeiboClick(SecuritySettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.runIfPasswordSet(new SecuritySettingActivityWeiboBindOrUnbindRunnable(this));
  }
}

/*
 * Retry click for a failed account load; it reaches the activity through the fail handler and its
 * request and loads the account again.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;

class SecuritySettingActivityAccountInfoRetryClick implements View.OnClickListener {

  final SecuritySettingActivityAccountInfoFail failHandler;

  SecuritySettingActivityAccountInfoRetryClick(SecuritySettingActivityAccountInfoFail failHandler) {
    this.failHandler = failHandler;
  }

  @Override
  public void onClick(View view) {
    failHandler.outer.activity.loadAccountInfo();
  }
}

/*
 * Runs after the password gate on a Weibo click. When the stored record has a Weibo nickname, it
 * offers an unbind popup titled with that nickname; otherwise it starts the Sina button's login,
 * whose result reaches the Weibo bind listener.
 */
package com.torleza.seeyou.ui.account;

import android.text.TextUtils;

import com.torleza.seeyou.ui.common.PopupDialog;

class SecuritySettingActivityWeiboBindOrUnbindRunnable implements Runnable {

  final SecuritySettingActivityWeiboClick outer;

  SecuritySettingActivityWeiboBindOrUnbindRunnable(SecuritySettingActivityWeiboClick outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    if (!TextUtils.isEmpty(outer.activity.accountResponse.weiboNick)) {
      new PopupDialog.Builder(outer.activity)
          .setTitle(String.format("已关联微博 @%s", outer.activity.accountResponse.weiboNick))
          .addItem("确认解除", new SecuritySettingActivityWeiboUnbindClick(this)).addCancelItem("取 消", null)
          .show();
    } else {
      outer.activity.mSinaBtn.login();
    }
  }
}

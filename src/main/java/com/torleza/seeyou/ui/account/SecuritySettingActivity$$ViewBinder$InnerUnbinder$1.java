/*
 * Click handler that the view binder attaches to the login-password row. On each click that passes
 * the debounce, it calls the activity's loginPassword, which first checks the account's security
 * setup.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecuritySettingActivity$$ViewBinder$InnerUnbinder$1 extends DebouncingOnClickListener {

  final SecuritySettingActivity$$ViewBinder.InnerUnbinder unbinder;

  final SecuritySettingActivity activity;

  SecuritySettingActivity$$ViewBinder$InnerUnbinder$1(SecuritySettingActivity$$ViewBinder.InnerUnbinder unbinder,
      SecuritySettingActivity activity) {
    this.unbinder = unbinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.loginPassword();
  }
}

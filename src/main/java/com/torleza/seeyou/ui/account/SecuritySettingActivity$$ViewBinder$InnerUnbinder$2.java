/*
 * Click handler that the view binder attaches to the phone row. After the debounce, it calls
 * bindPhone, which requires a password or a phone before it opens the bind or unbind dialog.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecuritySettingActivity$$ViewBinder$InnerUnbinder$2 extends DebouncingOnClickListener {

  final SecuritySettingActivity$$ViewBinder.InnerUnbinder unbinder;

  final SecuritySettingActivity activity;

  SecuritySettingActivity$$ViewBinder$InnerUnbinder$2(SecuritySettingActivity$$ViewBinder.InnerUnbinder unbinder,
      SecuritySettingActivity activity) {
    this.unbinder = unbinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.bindPhone();
  }
}

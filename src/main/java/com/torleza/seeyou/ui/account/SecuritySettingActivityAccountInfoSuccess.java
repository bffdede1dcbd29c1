/*
 * Applies a loaded account record to the screen. It stores the record on the activity for the
 * click gates, fills the password, phone and social labels, and then reveals the content.
 */
package com.torleza.seeyou.ui.account;

import android.text.TextUtils;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.UserAccountResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.PhoneUtils;

class SecuritySettingActivityAccountInfoSuccess implements RequestEx.Success {

  final SecuritySettingActivityAccountInfoRequest request;

  SecuritySettingActivityAccountInfoSuccess(SecuritySettingActivityAccountInfoRequest request) {
    this.request = request;
  }

  @Override
  public void onSuccess(int statusCode, Object response) {
    // The response object is cast to UserAccountResponse; the status code is passed on but not
    // read.
    updateViews(statusCode, (UserAccountResponse) response);
  }

  public void updateViews(int code, UserAccountResponse accountResponse) {
    // Stored before the labels change, so any click gate that runs afterwards sees this record.
    request.activity.accountResponse = accountResponse;
    // A flag of 1 shows the change-password text in light slate; any other value shows the
    // set-password text in dark grey.
    request.activity.textLoginPassword.setText(accountResponse.hasLoginPassword == 1 ? R.string
        .alter_password : R.string.password);
    request.activity.textLoginPassword.setTextColor(accountResponse.hasLoginPassword == 1 ? request.activity.mClrGrayLightSlate : request.activity.mClrGrayDark);
    // An empty or null phone shows the not-bound text; otherwise PhoneUtils masks the number
    // before display.
    request.activity.textPhoneNum.setText(TextUtils.isEmpty(accountResponse.phoneNum) ? request.activity.getString(R.string.hasnt_bind) : PhoneUtils.maskPhoneNum(accountResponse.phoneNum));
    // Each social label shows the bound nickname, or the to-bind text when that nickname is empty
    // or null.
    request.activity.textTecent.setText(TextUtils.isEmpty(accountResponse.qqNick) ? request.activity.getString(R.string.to_bind) : accountResponse.qqNick);
    request.activity.textSinaWeibo.setText(TextUtils.isEmpty(accountResponse.weiboNick) ? request.activity.getString(R.string.to_bind) : accountResponse.weiboNick);
    request.activity.textWechat.setText(TextUtils.isEmpty(accountResponse.weixinNick) ? request.activity.getString(R.string.to_bind) : accountResponse.weixinNick);
    // Finishing the loading view last reveals the screen only after every label is filled.
    request.activity.mLoading.finish();
  }
}

package com.torleza.seeyou.ui.account;

import android.text.TextUtils;

/**
 * Chooses between binding and unbinding the phone.
 */
class SecuritySettingActivity$3 implements Runnable {

    final SecuritySettingActivity activity;

    SecuritySettingActivity$3(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty phone number offers binding; otherwise it offers unbinding for the current number.
     */
    @Override public void run() {
        if (TextUtils.isEmpty(activity.accountResponse.phoneNum)) {
            BindPhoneDialog.show(activity);
        } else {
            UnbindPhoneDialog.showForPhone(activity, activity.accountResponse.phoneNum);
        }
    }

}

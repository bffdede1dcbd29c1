/*
 * Task behind the phone row. When the stored record has no phone it opens the bind dialog;
 * otherwise it opens the unbind dialog for that number.
 */
package com.torleza.seeyou.ui.account;

import android.text.TextUtils;

class SecuritySettingActivityBindOrUnbindPhoneRunnable implements Runnable {

    final SecuritySettingActivity activity;

    SecuritySettingActivityBindOrUnbindPhoneRunnable(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        if (TextUtils.isEmpty(activity.accountResponse.phoneNum)) {
            BindPhoneDialog.show(activity);
        } else {
            UnbindPhoneDialog.showForPhone(activity, activity.accountResponse.phoneNum);
        }
    }

}

/*
 * Task run after the security gate passes. It opens the password dialog with the phone number and
 * timestamp from the stored account record.
 */
package com.torleza.seeyou.ui.account;

class SecuritySettingActivityAlterPasswordRunnable implements Runnable {

    final SecuritySettingActivity activity;

    SecuritySettingActivityAlterPasswordRunnable(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        AlterPasswordDialog.show(activity, activity.accountResponse.phoneNum, activity.accountResponse.timestamp);
    }

}

package com.torleza.seeyou.ui.account;

/**
 * Opens the change-password dialog with the stored phone and timestamp from the last account load.
 */
class SecuritySettingActivity$2 implements Runnable {

    final SecuritySettingActivity activity;

    SecuritySettingActivity$2(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        AlterPasswordDialog.show(activity, activity.accountResponse.phoneNum, activity.accountResponse.timestamp);
    }

}
